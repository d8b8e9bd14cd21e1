/*
 * Sends JSON POST requests through one shared OkHttp client and delivers every outcome on the main
 * thread through a Handler. post first swaps the host when a server override property is set. It
 * then parses the body with fastjson into the class of the sample resObj and routes the result by
 * RetCode, either to the caller's callback or to the single static login listener. Transport
 * errors and unparseable bodies both end in onFailure, each with a fixed message.
 */
package com.prirazo.mlpark.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.prirazo.mlpark.bean.ResBase;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @Description 以JSON向服务器POST请求，应答解析为resObj的类型，在主线程回调。
 * RetCode 0和4交给onSuccess，RetCode 2（未登录或登录已失效）交给登录监听，其余交给onFailure。
 * 系统属性mlpark.server（如http://127.0.0.1:5001）设置时，请求发往该服务器。
 */
public class OkHttpClient {

    public static final int RETCODE_NEED_LOGIN = 2;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * A single client for all calls, so OkHttp can pool connections and threads.
     */
    private static final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    /**
     * OkHttp callbacks run on background threads, so each result is reposted to the main looper
     * before reaching UI code.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds one listener; each setLoginListener call replaces the last. While it is null, RetCode
     * 2 falls through to onFailure.
     */
    private static OnLoginListener loginListener;

    public interface OnApiResponse {
        void onSuccess(Object response);

        void onFailure(String responseString);
    }

    public interface OnLoginListener {
        void onNeedLogin();
    }

    public static void setLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public static void post(final OnApiResponse callback, String url, final Object resObj, JSONObject params, Context context) {
        String server = System.getProperty("mlpark.server");
        if (server != null) {
            // Replaces the scheme, host and any port with the override and keeps the path, so a
            // path of /api/Users/Login is unchanged. The override should have no trailing slash,
            // or the path gains a double slash.
            url = url.replaceFirst("^https?://[^/]+", server);
        }
        // params is serialised as the body, so it must not be null.
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, params.toString())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResBase parsed = null;
                try {
                    // resObj only supplies its runtime class; fastjson builds a fresh object and
                    // resObj itself is not filled. A malformed body throws a RuntimeException,
                    // which is caught here and leaves parsed null.
                    parsed = (ResBase) JSON.parseObject(response.body().string(), resObj.getClass());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // Copied into a final local so the Runnable can capture it.
                final ResBase res = parsed;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (res == null) {
                            callback.onFailure("服务器应答错误");
                            return;
                        }
                        // RetCode 4 is passed on as success, so callers that care must check
                        // RetCode to tell it apart from 0.
                        if (res.RetCode == 0 || res.RetCode == 4) {
                            callback.onSuccess(res);
                        } else if (res.RetCode == RETCODE_NEED_LOGIN && loginListener != null) {
                            loginListener.onNeedLogin();
                        } else {
                            // Covers every other code, including the default -1. For example, a
                            // body of {"Message":"x"} with no RetCode arrives here as
                            // onFailure("x"). Message may be null.
                            callback.onFailure(res.Message);
                        }
                    }
                });
            }
        });
    }
}
