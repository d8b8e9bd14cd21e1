/*
 * Month card management screen; it sets only its title, 月卡管理, and adds no content of its own to
 * what BaseActivity provides.
 */
package com.prirazo.mlpark.ui.monthcard.monthcard;

import android.os.Bundle;

import com.prirazo.mlpark.global.BaseActivity;

/**
 * @Description 月卡管理；月卡购买、续费支付成功后返回此页
 */
public class MonthCardManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("月卡管理");
    }
}
