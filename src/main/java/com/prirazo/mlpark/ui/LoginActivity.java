/*
 * Login screen. It checks that phone and password are filled in, then sends the phone with the
 * password passed through CommonUtility.md5. On success it stores the returned token and phone in
 * UserInfo, announces the login with a broadcast and returns to MainnewActivity, clearing the
 * screens above it. The forgot-password link opens ForgetPwdActivity with type 1.
 */
package com.prirazo.mlpark.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.bean.ResLogin;
import com.prirazo.mlpark.bean.UserInfo;
import com.prirazo.mlpark.global.BaseActivity;
import com.prirazo.mlpark.global.Constants;
import com.prirazo.mlpark.http.OkHttpClient;
import com.prirazo.mlpark.util.CommonUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 登录
 */
public class LoginActivity extends BaseActivity {

    private Context context;
    private EditText phonenum;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        context = this;
        phonenum = findViewById(R.id.login_et_phone);
        password = findViewById(R.id.login_et_pwd);
        findViewById(R.id.login_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.login_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivity(new Intent(context, ForgetPwdActivity.class).putExtra("type", 1));
            }
        });
    }

    private void login() {
        final String str_num = phonenum.getText().toString().trim();
        // The password is trimmed as well, so leading and trailing spaces are not part of it.
        String str_pwd = password.getText().toString().trim();
        if (TextUtils.isEmpty(str_num) || TextUtils.isEmpty(str_pwd)) {
            toast("请输入手机号和密码");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("MobilePhone", str_num);
            params.put("Password", CommonUtility.md5(str_pwd));
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            @Override
            public void onSuccess(Object response) {
                // The token is read from the reply's nested Data object, not from its top-level
                // AccessToken.
                UserInfo.sharedUserInfo().AccessToken = ((ResLogin) response).Data.AccessToken;
                UserInfo.sharedUserInfo().mobilenumber = str_num;
                // Persisted so the session survives a restart, when sharedUserInfo reloads these
                // two keys.
                UserInfo.sharedUserInfo().saveAccountInfo();
                sendBroadcast(new Intent("com.prirazo.botongpark.ACTION_LOGIN"));
                // popToActivity also finishes this screen, so no login screen is left above the
                // main one.
                popToActivity(new Intent(context, MainnewActivity.class));
            }

            @Override
            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.1:5001/api/Users/Login", new ResLogin(), params, context);
    }
}
