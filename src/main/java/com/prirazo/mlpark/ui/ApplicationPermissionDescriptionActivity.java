/*
 * Reuses PersonalInformationCollectionInventoryActivity's screen and its bound title and body
 * views, replacing only their text with a list of the manifest permissions and what each is used
 * for.
 */
package com.prirazo.mlpark.ui;

import android.os.Bundle;

/**
 * @Description 应用权限说明：清单文件申请的权限及用途
 */
public class ApplicationPermissionDescriptionActivity extends PersonalInformationCollectionInventoryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTiltle.setText("应用权限说明");
        text.setText("\n网络（android.permission.INTERNET）\n用于连接停车服务器，查询车牌、缴纳停车费\n" +
                "\n精确位置（android.permission.ACCESS_FINE_LOCATION）\n用于定位，查找周边停车场\n" +
                "\n大致位置（android.permission.ACCESS_COARSE_LOCATION）\n用于定位，查找周边停车场\n");
    }
}
