/*
 * Hosts a three-tab screen that swaps park, map and user fragments inside one container, and keeps
 * the signed-in user's plate selection up to date. onCreate binds the views and shows the first
 * tab. It also registers a receiver for location and login broadcasts, starts LocationService,
 * registers the WeChat API and shows a privacy dialog until the user accepts it. requestcarnoinfo
 * posts the access token to the car-list service. With type 1 it then opens plate creation or
 * plate payment; with type 2 it copies the first bound plate into UserInfo. A LoginProcessor is
 * set as the HTTP client's login listener in onResume and cleared in onDestroy.
 */
package com.prirazo.mlpark.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.bean.CarnoInfo;
import com.prirazo.mlpark.bean.ResCarno;
import com.prirazo.mlpark.bean.UserInfo;
import com.prirazo.mlpark.global.ActivityManager;
import com.prirazo.mlpark.global.Constants;
import com.prirazo.mlpark.http.OkHttpClient;
import com.prirazo.mlpark.service.LocationService;
import com.prirazo.mlpark.ui.fragment.MapFragment;
import com.prirazo.mlpark.ui.fragment.ParkFragment;
import com.prirazo.mlpark.ui.fragment.UserFragment;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MainnewActivity extends FragmentActivity {

    /**
     * Request code for CreatePlateActivity; onActivityResult matches it to continue the payment
     * flow.
     */
    private static final int CREATE_CAR = 96;
    /**
     * Static, so it holds the last successful car-list response across instances and is
     * overwritten by each request.
     */
    public static ResCarno resCarno;
    /**
     * Static WeChat API handle set by wxRegist during onCreate; null until an instance has been
     * created.
     */
    public static IWXAPI api;

    /**
     * type 1 navigates to a screen, type 2 only updates UserInfo, and any other value just stores
     * the response. mcontext is handed to the HTTP client; callers in this class pass either null
     * or the activity.
     */
    public void requestcarnoinfo(Context mcontext, final int type) {
        JSONObject params = new JSONObject();
        // A JSONException is only printed, so the request is still sent.
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            @Override
            public void onSuccess(Object response) {
                resCarno = (ResCarno) response;
                if (resCarno.RetCode == 4) {//未注册车牌
                    // Clears the selected plate so it does not outlive the server's report that no
                    // plate is registered.
                    UserInfo.sharedUserInfo().selcarno="";
                    if (type == 1) {
                        // Started for a result with paymode 1. On RESULT_OK, onActivityResult
                        // calls requestcarnoinfo with type 1 again, which takes the RetCode 0
                        // branch once a plate exists and opens PlatePayActivity.
                        launchIntent = new Intent(context, CreatePlateActivity.class);
                        launchIntent.putExtra("paymode", 1);
                        startActivityForResult(launchIntent, CREATE_CAR);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (type == 2) {

                    }
                } else if (resCarno.RetCode == 0) {//注册一项或多项车牌
                    if (type == 1) {
                        launchIntent = new Intent(context, PlatePayActivity.class);
                        launchIntent.putExtra("type", "ordercar");
                        startActivity(launchIntent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (type == 2) {
                        // Picks the first item with Bind == 1. For example, items [A Bind 0, B
                        // Bind 1, C Bind 1] select B. If none is bound, selcarno and PlateNumber
                        // keep their previous values.
                        for (CarnoInfo carno : resCarno.Data.Items) {
                            if (carno.Bind == 1) {
                                UserInfo.sharedUserInfo().selcarno =carno.CarNo;
                                UserInfo.sharedUserInfo().PlateNumber= carno.CarNo;
                                break;
                            }
                        }
                    }
                }
            }

            // Failures are not handled here, so the screen does not change.
            @Override
            public void onFailure(String responseString) {

            }
        }, "http://203.0.113.10:5001/api/Cars/List", new ResCarno(), params, mcontext);
    }

    /**
     * The activity itself, set in onCreate; used to build intents and the privacy dialog.
     */
    private Context context;
    /**
     * Reused by each navigation in requestcarnoinfo.
     */
    Intent launchIntent = null;
    private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Location broadcasts are received but trigger no action.
            if ("com.prirazo.botongpark.ACTION_LOCATED".equals(action)) {//定位

            } else if ("com.prirazo.botongpark.ACTION_LOGIN".equals(action)) {//登录完成
                // After login, silently refreshes the bound plate (type 2) with a null context.
                requestcarnoinfo(null,2);
            }
        }
    };

    /**
     * Filled by ButterKnife.bind in onCreate and null before it, so no method below may run
     * earlier.
     */
    @BindView(R.id.main_content)
    FrameLayout content;
    @BindView(R.id.mainnew_infoview)
    View info_view;
    @BindView(R.id.main_bottom_park)
    View park;
    @BindView(R.id.main_bottom_map)
    View map;
    @BindView(R.id.main_bottom_usr)
    View usr;
    @BindView(R.id.main_bottom_parkimg)
    ImageButton parkimg;
    @BindView(R.id.main_bottom_mapimg)
    ImageButton mapimg;
    @BindView(R.id.main_bottom_usrimg)
    ImageButton usrimg;
    @BindView(R.id.main_bottom_parktv)
    TextView parktv;
    @BindView(R.id.main_bottom_maptv)
    TextView maptv;
    @BindView(R.id.main_bottom_usrtv)
    TextView usrtv;

    /**
     * Each tab's fragment is created the first time selectTab shows it; after that it is only
     * hidden and shown, so it keeps its state across tab switches.
     */
    private Fragment mFragPark;
    private Fragment mFragMap;
    private Fragment mFragUsr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainfragment);
        // Must come before initViews, because selectTab writes to parkimg and parktv.
        ButterKnife.bind(this);
        context = this;
        // Registers this activity with ActivityManager so that exitApp can close it along with the
        // others.
        ActivityManager.sharedManager().addActivity(this);
        initViews();
        // The receiver and service started here are unregistered and stopped in onDestroy.
        registlocationBroadcast();
        // Tells the Bugly upgrade dialog to use this layout; it is set on every create.
        Beta.upgradeDialogLayoutId = R.layout.dialog_update;
        wxRegist();
        showPrivateDialog();
    }

    //首次启动时请用户同意用户协议和隐私政策，不同意则退出
    private void showPrivateDialog() {
        // The "agreed" flag in the "privacy" preferences records acceptance; once true, the dialog
        // is never shown again.
        final SharedPreferences sp = getSharedPreferences("privacy", MODE_PRIVATE);
        if (sp.getBoolean("agreed", false)) {
            return;
        }
        final PrivateCenterDialog dialog = new PrivateCenterDialog(context);
        dialog.setBt1OnclickListener(new PrivateCenterDialog.onBtnclickListener() {
            @Override
            public void onBtClick() {
                sp.edit().putBoolean("agreed", true).apply();
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                // Declining closes the app through ActivityManager rather than just this screen.
                ActivityManager.sharedManager().exitApp();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful plate creation retries the request in payment mode.
        if (requestCode == CREATE_CAR && resultCode == RESULT_OK) {//新车牌已添加，继续按车牌缴费
            requestcarnoinfo(context, 1);
        }
    }

    private void wxRegist(){
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-installs the listener on every resume, which also resets hasShowLogin so a later
        // session expiry can redirect again.
        mLoginListener.startListener();
        // While signed in, each resume refreshes the selected plate.
        if (isSigned()) {
            requestcarnoinfo(null,2);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the HTTP client's shared login listener, which otherwise would still point at
        // this activity.
        mLoginListener.stopListener();
        stopService(new Intent(context, LocationService.class));
        unregisterReceiver(mLocationReceiver);
        // Saves account info before the superclass teardown.
        UserInfo.sharedUserInfo().saveAccountInfo();
        super.onDestroy();
    }

    private void initViews() {
        // The park tab (index 0) is shown first.
        selectTab(0);
    }

    @OnClick({R.id.main_bottom_park, R.id.main_bottom_map, R.id.main_bottom_usr,})
    public void onClick(View v) {
        // All three icons and labels are greyed first, because selectTab only highlights the
        // chosen tab and never resets the others.
        resetImgs();
        switch (v.getId()) {
            case R.id.main_bottom_park:
                selectTab(0);
                break;
            case R.id.main_bottom_map:
                selectTab(1);
                break;
            case R.id.main_bottom_usr:
                selectTab(2);
                break;
        }
    }

    private void registlocationBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.prirazo.botongpark.ACTION_LOCATED");
        intentFilter.addAction("com.prirazo.botongpark.ACTION_LOGIN");
        registerReceiver(mLocationReceiver, intentFilter);
        startService(new Intent(this, LocationService.class));
    }

    private void resetImgs() {
        parkimg.setImageResource(R.mipmap.icon_mainpark_unsel);
        mapimg.setImageResource(R.mipmap.icon_mainmap_unsel);
        usrimg.setImageResource(R.mipmap.icon_mainusr_unsel);
        parktv.setTextColor(getResources().getColor(R.color.color_9CA3A8));
        maptv.setTextColor(getResources().getColor(R.color.color_9CA3A8));
        usrtv.setTextColor(getResources().getColor(R.color.color_9CA3A8));
    }

    /**
     * Hides every fragment created so far, so only the one selectTab adds or shows is visible
     * after commit.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mFragPark != null) {
            transaction.hide(mFragPark);
        }
        if (mFragMap != null) {
            transaction.hide(mFragMap);
        }
        if (mFragUsr != null) {
            transaction.hide(mFragUsr);
        }
    }

    /**
     * Example: on the first tap of map, mFragMap is null, so a MapFragment is added to
     * main_content; later taps only show it. An index outside 0 to 2 hides all fragments and shows
     * none.
     */
    private void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                parkimg.setImageResource(R.mipmap.icon_mainpark_sel);
                parktv.setTextColor(getResources().getColor(R.color.color_333333));
                if (mFragPark == null) {
                    mFragPark = new ParkFragment();
                    transaction.add(R.id.main_content, mFragPark);
                } else {
                    transaction.show(mFragPark);
                }
                break;
            case 1:
                mapimg.setImageResource(R.mipmap.icon_mainmap_sel);
                maptv.setTextColor(getResources().getColor(R.color.color_333333));
                if (mFragMap == null) {
                    mFragMap = new MapFragment();
                    transaction.add(R.id.main_content, mFragMap);
                } else {
                    transaction.show(mFragMap);
                }
                break;
            case 2:
                usrimg.setImageResource(R.mipmap.icon_mainusr_sel);
                usrtv.setTextColor(getResources().getColor(R.color.color_333333));
                if (mFragUsr == null) {
                    mFragUsr = new UserFragment();
                    transaction.add(R.id.main_content, mFragUsr);
                } else {
                    transaction.show(mFragUsr);
                }
                break;
        }
        // commit schedules the transaction, so the switch is applied asynchronously rather than
        // during this call.
        transaction.commit();
    }


    /**
     * One instance for the activity's lifetime, started in onResume and stopped in onDestroy.
     */
    LoginProcessor mLoginListener = new LoginProcessor();

    public boolean isSigned() {
        return UserInfo.isSignIned();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never finishes the activity directly; it goes through the double-press exit check.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exitOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at time t shows the toast and stores t. A second press before t+1500 ms
     * exits the app; a press after that shows the toast again. mExitTime lives in Constants, so
     * every caller shares it.
     */
    private void exitOnBackPress() {
        if ((System.currentTimeMillis() - Constants.mExitTime) > 1500) {
            Toast.makeText(context, "再按一次退出孟连智慧停车", Toast.LENGTH_LONG).show();
            Constants.mExitTime = System.currentTimeMillis();
        } else {
            ActivityManager.sharedManager().exitApp();
        }
    }

    class LoginProcessor implements OkHttpClient.OnLoginListener {

        /**
         * Stops repeated redirects when several requests report that login is needed;
         * startListener resets it.
         */
        boolean hasShowLogin = false;

        @Override
        public void onNeedLogin() {
            if (hasShowLogin == false) {
                hasShowLogin = true;
                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishes this screen after starting login, so the tab screen is not left behind
                // it.
                finish();
            }
        }

        public void startListener() {
            // The HTTP client holds one login listener at a time, so whichever activity set it
            // last receives onNeedLogin.
            OkHttpClient.setLoginListener(this);
            hasShowLogin = false;
        }

        public void stopListener() {
            OkHttpClient.setLoginListener(null);
        }
    }
}
