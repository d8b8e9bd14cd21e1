/*
 * Reuses the personal-information inventory screen and its layout, replacing only the title and
 * body text with a fixed list of four third-party SDKs, each with its purpose and the data it
 * collects.
 */
package com.prirazo.mlpark.ui;

import android.os.Bundle;

/**
 * @Description 第三方SDK目录，与个人信息收集清单同一页面样式
 */
public class ThirdPartysSdkDirectaryActivity extends PersonalInformationCollectionInventoryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTiltle.setText("第三方SDK目录");
        text.setText("\n1. 微信开放平台SDK（腾讯）\n用途：微信支付\n收集信息：支付订单信息\n" +
                "\n2. 支付宝SDK（支付宝）\n用途：支付宝支付\n收集信息：支付订单信息、设备信息\n" +
                "\n3. 腾讯Bugly SDK（腾讯）\n用途：崩溃上报、应用升级\n收集信息：设备型号、系统版本、崩溃日志\n" +
                "\n4. 高德地图SDK（高德）\n用途：地图显示、周边停车场\n收集信息：位置信息、设备信息\n");
    }
}
