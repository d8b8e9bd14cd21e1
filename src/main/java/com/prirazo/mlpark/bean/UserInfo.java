/*
 * Keeps the current user as one lazily created instance per process. Only AccessToken and
 * mobilenumber are persisted; the plate and payment fields live in memory only. sharedUserInfo
 * loads the two stored values on first use, saveAccountInfo writes them back, and clearAll wipes
 * the file and drops the instance so the next call rebuilds it with empty values.
 */
package com.prirazo.mlpark.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prirazo.mlpark.global.BotongparkApplacation;

/**
 * @Description 当前用户；登录信息保存在SharedPreferences中
 */
public class UserInfo {
    private static final String PREFS = "userinfo";
    private static UserInfo userInfo;

    public String AccessToken = "";
    public String mobilenumber = "";
    public String selcarno = "";
    public String PlateNumber = "";
    //支付页面记录的本次支付信息
    public int paytype;
    public int paystate;
    public double PayPrice;
    public double FreePrice;
    public int timeNum;
    public String str_parktimelong;

    /**
     * Needs BotongparkApplacation.onCreate to have run first, because prefs() uses the static
     * application context. Later calls return the cached instance without rereading storage.
     */
    public static UserInfo sharedUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfo();
            SharedPreferences sp = prefs();
            userInfo.AccessToken = sp.getString("AccessToken", "");
            userInfo.mobilenumber = sp.getString("mobilenumber", "");
        }
        return userInfo;
    }

    public static boolean isSignIned() {
        // An empty token, which is also the default when nothing is stored, counts as signed out.
        return !TextUtils.isEmpty(sharedUserInfo().AccessToken);
    }

    public void saveAccountInfo() {
        // apply writes in the background; no other field is stored.
        prefs().edit().putString("AccessToken", AccessToken).putString("mobilenumber", mobilenumber).apply();
    }

    public static void clearAll() {
        prefs().edit().clear().apply();
        // Dropping the instance also discards any in-memory plate or payment values.
        userInfo = null;
    }

    private static SharedPreferences prefs() {
        return BotongparkApplacation.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
