/*
 * Builds its content in code: a padded TextView showing a label chosen by the type extra, the
 * money extra in yuan, and a duration line when a timelong extra is present.
 */
package com.prirazo.mlpark.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.prirazo.mlpark.global.BaseActivity;

/**
 * @Description 支付成功：显示支付类型、金额和时长
 */
public class PaySuccessActivity extends BaseActivity {

    /**
     * Indexed by payment type. Index 0 is empty, and types 1, 5, 6 and 7 share one label.
     */
    private static final String[] TYPES = {"", "补缴欠费", "停车缴费", "停车申请", "续租申请", "补缴欠费", "补缴欠费", "补缴欠费"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("支付成功");
        int type = getIntent().getIntExtra("type", 0);
        // Read as a plain object, so the caller may store it as a string or a number. If it is
        // absent, the duration line is left out.
        Object timelong = getIntent().getExtras().get("timelong");
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        // Types past the end of the table get no label. For example, type 2 shows the label at
        // index 2, while type 9 shows only the success text.
        text.setText((type < TYPES.length ? TYPES[type] : "") + "支付成功\n金额：" + getIntent().getDoubleExtra("money", 0) + "元"
                + (timelong == null ? "" : "\n时长：" + timelong));
        setContentView(text);
    }
}
