/*
 * Privacy settings screen with a single click handler that ButterKnife binds to eight view ids.
 * Three ids open inner screens: the information-collection list, the third-party SDK directory and
 * the permission description. Two open LoadH5Activity for the user agreement and the privacy
 * policy. One opens the system app-details settings page, and both back views finish the screen.
 */
package com.prirazo.mlpark.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.global.BaseActivity;
import com.prirazo.mlpark.ui.monthcard.monthcard.LoadH5Activity;

public class PrivacyManagementActivity extends BaseActivity {
    @BindView(R.id.common_tiltle)
    TextView commonTiltle;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_management);
        context = this;
        // Set before binding so this screen closes with the pop style used by the other pushed
        // screens.
        setFinishStyle(FinishStyle.FINISH_POP);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        commonTiltle.setText("隐私管理");
    }


    /**
     * Each id here must exist in activity_privacy_management, because ButterKnife's OnClick
     * binding requires the views unless they are marked optional.
     */
    @OnClick({R.id.personal_information_collection_list, R.id.common_backview, R.id.ic_common_back, R.id.service_usage_agreement, R.id.privacy_policy, R.id.ll_permission, R.id.third_party_sdk_directory,R.id.application_permission_theory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_information_collection_list:
                Intent inventoryIntent = new Intent(context, PersonalInformationCollectionInventoryActivity.class);
                pushActivity(inventoryIntent);
                break;
            // Falls through, so the back area and the back icon both close the screen.
            case R.id.common_backview:
            case R.id.ic_common_back:
                finish();
                break;
            case R.id.service_usage_agreement:
                Intent agreementIntent = new Intent(context, LoadH5Activity.class);
                agreementIntent.putExtra("title", "用户协议");
                agreementIntent.putExtra("url", "https://wx.parking.example/userAgreement.html");
                pushActivity(agreementIntent);
                break;
            case R.id.privacy_policy:
                Intent policyIntent = new Intent(this, LoadH5Activity.class);
                policyIntent.putExtra("title", "隐私协议");
                policyIntent.putExtra("url", "https://wx.parking.example/privateandroid.html");
                // Uses startActivity directly instead of pushActivity like the other entries, so
                // this page opens without going through BaseActivity.pushActivity.
                startActivity(policyIntent);
                break;
            case R.id.third_party_sdk_directory:
                Intent sdkDirectoryIntent = new Intent(context, ThirdPartysSdkDirectaryActivity.class);
                pushActivity(sdkDirectoryIntent);
                break;

            case R.id.ll_permission:
                //打开系统的应用详情设置页
                Intent settingsIntent = new Intent();
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // SDK_INT is either at least 9 or at most 8, so exactly one branch runs. The newer
                // path opens this app's details page through a package URI. The older path targets
                // the settings activity by class name and passes the package name as an extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    settingsIntent.setAction(Intent.ACTION_VIEW);
                    settingsIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    settingsIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                // This class defines no onActivityResult, so request code 1 gets no handling here.
                startActivityForResult(settingsIntent,1);
                break;
            case R.id.application_permission_theory:
                Intent permissionIntent = new Intent(context, ApplicationPermissionDescriptionActivity.class);
                pushActivity(permissionIntent);
                break;
        }
    }


}
