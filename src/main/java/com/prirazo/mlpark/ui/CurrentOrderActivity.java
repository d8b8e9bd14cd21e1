/*
 * Current-order screen that binds its views with ButterKnife and always opens in the empty state,
 * with both order panels hidden and the empty view shown. Only the back area has behaviour: it
 * closes the screen with the slide-out animation.
 */
package com.prirazo.mlpark.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prirazo.mlpark.R;
import com.prirazo.mlpark.global.BaseActivity;

/**
 * @Description 当前订单；没有订单时显示空页面
 */
public class CurrentOrderActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate, so they must not be used before
     * that call.
     */
    ImageView back;
    TextView title;
    View backview;
    View outview;
    View inview;
    View empty;
    TextView parkname;
    TextView photorecord;
    TextView carnum;
    TextView entertime;
    TextView parktimelong;
    TextView outprice;
    TextView outactprice;
    Button parkpay;
    TextView seatianaddress;
    TextView berthcode;
    TextView inentertime;
    TextView buytime;
    TextView overtimestate;
    TextView price;
    TextView remaintime;
    TextView remaintimetxt;
    TextView tousu;
    Button inpay;
    Button nextpay;
    PullToRefreshScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currentorder);
        setFinishStyle(FinishStyle.FINISH_POP);
        // Must follow setContentView, because bind looks up views in the layout set there.
        ButterKnife.bind(this);
        title.setText("当前订单");
        outview.setVisibility(View.GONE);
        inview.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
