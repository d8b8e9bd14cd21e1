/*
 * Saves the application context and the screen height in statics at startup. Before onCreate runs
 * they read as null and 0.
 */
package com.prirazo.mlpark.global;

import android.app.Application;
import android.content.Context;

public class BotongparkApplacation extends Application {

    private static Context context;
    private static int HEIGHT;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        HEIGHT = getResources().getDisplayMetrics().heightPixels;
    }

    public static Context getContext() {
        return context;
    }

    //屏幕高度
    public static int getHEIGHT() {
        return HEIGHT;
    }
}
