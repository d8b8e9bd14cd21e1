/*
 * Payment screen that publishes itself through a static field so another screen can reach it and
 * close it. It sets a title but no layout.
 */
package com.prirazo.mlpark.ui;

import android.os.Bundle;

import com.prirazo.mlpark.global.BaseActivity;

/**
 * @Description 泊位缴费；停车申请、续租支付成功后由PayModeActivity关闭
 */
public class BerthPayActivity extends BaseActivity {

    /**
     * Holds the most recently created instance.
     */
    public static BerthPayActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("泊位缴费");
        instance = this;
    }
}
