/*
 * Older home screen whose onClick dispatches taps by view id: current order, the map for parking
 * and car search, plate selection, and the user area. Plate selection is started for a result only
 * after MainnewActivity's static plate reply has loaded, and the chosen plate is written into the
 * carno label.
 */
package com.prirazo.mlpark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.global.BaseActivity;

/**
 * @Description 旧版首页：各功能入口
 */
public class MainActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognise the plate picker's reply.
     */
    private static final int SELECT_CAR = 1;

    /**
     * These fields are assigned by ButterKnife.bind in onCreate.
     */
    TextView cityname;
    ImageView arrow_down;
    View info_view;
    View launch_view;
    View outsidepark;
    View innerpark;
    View seachcar;
    View charge;
    View order;
    View user;
    ImageView img_outsidepark;
    ImageView img_innerpark;
    ImageView img_seachcar;
    ImageView img_charge;
    ImageView img_order;
    ImageView img_user;
    ImageView car;
    TextView carno;
    View orderinfo;
    TextView hour;
    TextView hourtxt;
    TextView min;
    TextView price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.main_order://当前订单
                pushActivity(new Intent(this, CurrentOrderActivity.class));
                break;
            case R.id.main_outsidepark:
            case R.id.main_innerpark:
            case R.id.main_seachcar://停车场、寻车
                pushActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.main_car://选择车牌；车牌未加载时到主页的车牌缴费
                if (MainnewActivity.resCarno != null && MainnewActivity.resCarno.Data != null) {
                    // Started directly rather than through pushActivity, so no opening slide is
                    // applied.
                    startActivityForResult(new Intent(this, PlatePayActivity.class).putExtra("type", "outtimecar"), SELECT_CAR);
                } else {
                    pushActivity(new Intent(this, MainnewActivity.class));
                }
                break;
            case R.id.main_user://我的
                pushActivity(new Intent(this, MainnewActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_CAR && resultCode == RESULT_OK) {
            // Reads the plate from the PlateNumber extra; a missing extra leaves the label empty.
            carno.setText(data.getStringExtra("PlateNumber"));
        }
    }
}
