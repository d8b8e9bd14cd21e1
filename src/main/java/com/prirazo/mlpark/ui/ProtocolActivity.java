/*
 * Shows the user-agreement screen from activity_protocol under a fixed title. Tapping the back
 * area finishes the activity, and touching it changes the back icon's alpha according to the touch
 * action.
 */
package com.prirazo.mlpark.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.global.BaseActivity;
import com.prirazo.mlpark.util.ImageUtility;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.ic_common_back)
    ImageView back;
    @BindView(R.id.common_tiltle)
    TextView title;
    @BindView(R.id.common_backview)
    View backview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        title.setText("孟连智慧停车用户使用协议");

        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageUtility.setImageAlpha(back, event.getAction());
                // False leaves the touch unconsumed, so the click listener still receives it and
                // finishes the screen.
                return false;
            }
        });
    }
}
