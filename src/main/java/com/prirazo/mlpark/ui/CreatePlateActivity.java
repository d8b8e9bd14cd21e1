/*
 * Screen for adding a plate. It reads the entered text, upper-cases it and posts it with the
 * user's token and the city code. On a success reply it hands the plate back to the caller through
 * setResult and closes with the slide-out. Failures, including network errors, appear as toasts
 * and the screen stays open.
 */
package com.prirazo.mlpark.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.bean.ResBase;
import com.prirazo.mlpark.bean.UserInfo;
import com.prirazo.mlpark.global.BaseActivity;
import com.prirazo.mlpark.global.Constants;
import com.prirazo.mlpark.http.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 添加车牌，成功后以"carno"返回新车牌
 */
public class CreatePlateActivity extends BaseActivity {

    private Context context;
    private EditText plate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createplate);
        setTitle("添加车牌");
        setFinishStyle(FinishStyle.FINISH_POP);
        context = this;
        plate = findViewById(R.id.createplate_et);
        findViewById(R.id.createplate_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestaddcar();
            }
        });
    }

    private void requestaddcar() {
        // Trimming and upper-casing normalise the input, so " ab123 " is sent and returned as
        // "AB123".
        final String carno = plate.getText().toString().trim().toUpperCase();
        // Blank input stops here, before any request is made.
        if (TextUtils.isEmpty(carno)) {
            toast("请输入车牌号");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("PlateNumber", carno);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            @Override
            public void onSuccess(Object response) {
                // Reached on RetCode 0 and on RetCode 4; the same plate is returned in both cases.
                setResult(RESULT_OK, new Intent().putExtra("carno", carno));
                finish();
            }

            @Override
            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/Cars/Add", new ResBase<>(), params, context);
    }
}
