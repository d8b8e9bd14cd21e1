/*
 * Shows the plate passed in the PlateNumber extra. Its pay button opens PayModeActivity with that
 * plate.
 */
package com.prirazo.mlpark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.global.BaseActivity;

/**
 * @Description 停车缴费下单：显示所选车牌，进入支付方式（type 2）
 */
public class OrderNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordernew);
        setTitle("停车缴费");
        setFinishStyle(FinishStyle.FINISH_POP);
        // Final so the click listener can capture it.
        final String plateNumber = getIntent().getStringExtra("PlateNumber");
        ((TextView) findViewById(R.id.ordernew_plate)).setText("车牌：" + plateNumber);
        findViewById(R.id.ordernew_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderNewActivity.this, PayModeActivity.class);
                intent.putExtra("type", 2);
                // The plate travels under the key carno here, not PlateNumber.
                intent.putExtra("carno", plateNumber);
                pushActivity(intent);
            }
        });
    }
}
