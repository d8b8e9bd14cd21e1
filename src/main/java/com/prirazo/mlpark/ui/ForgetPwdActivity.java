/*
 * Screen for resetting either the login password or the payment password by SMS verification code;
 * the "type" intent extra chooses which. onCreate binds views and configures the inputs for the
 * mode. The send-code button posts an SMS request and, on success, starts a Timer whose background
 * ticks go through the handler to drive a 60-second countdown on the button. The submit button
 * validates the phone, code and both password fields into the str_ fields, which the matching
 * reset request then reads. On success the reset request navigates back to the login or main
 * screen. onDestroy cancels any running countdown.
 */
package com.prirazo.mlpark.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.bean.ResBase;
import com.prirazo.mlpark.bean.ResSmsCode;
import com.prirazo.mlpark.bean.UserInfo;
import com.prirazo.mlpark.global.BaseActivity;
import com.prirazo.mlpark.global.Constants;
import com.prirazo.mlpark.http.OkHttpClient;
import com.prirazo.mlpark.util.ButtonUtility;
import com.prirazo.mlpark.util.CommonUtility;
import com.prirazo.mlpark.util.ImageUtility;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 找回密码
 */

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.ic_common_back)
    ImageView back;
    @BindView(R.id.forget_et_phonenum)
    EditText phonenum;//手机号
    @BindView(R.id.forget_et_code)
    EditText verifycode;//验证码
    @BindView(R.id.forget_et_pwd)
    EditText pwd;//新密码
    @BindView(R.id.forget_et_pwdnew)
    EditText pwdnew;//重复新密码
    @BindView(R.id.bt_sendvida)
    Button getverfycode;//获取验证码
    @BindView(R.id.forget_bt)
    Button sure;//提交
    @BindView(R.id.tv_backlogin)
    TextView tv_backlogin;//返回登录，单击
    @BindView(R.id.tv_getcodetype)
    TextView codetype;//标题，根据type区分
    @BindView(R.id.forget_backview)
    View backview;//返回按钮
    @BindView(R.id.forget_backlogin_view)
    View backlogin_view;//返回登录

    /**
     * The intent extra defaults to 0 when it is missing. Any value other than 1 gets the
     * payment-password UI, but submit only sends a request for 1 or 2.
     */
    private int type;//记录进入页面类型,1忘记密码 2忘记支付密码
    public final int TIMETASK = 0;
    public final int TIMEOVER = 1;
    /**
     * Seconds left on the resend countdown. The timer thread writes it and the handler reads it,
     * and it is reset to 60 on each successful send.
     */
    private int time = 60;
    /**
     * Null until the first successful code request. A new Timer replaces it on each success.
     */
    private Timer timer = null;
    private Context context;
    /**
     * Filled by get_vaild_code and found_code and read later by the request methods, so those
     * requests depend on found_code having run first.
     */
    private String str_num, str_pwd, str_pwdnew, str_vaild_code;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMETASK:
                    getverfycode.setText("重新发送(" + Integer.toString(time) + ")");
                    getverfycode.setBackgroundColor(getResources().getColor(R.color.message));
                    break;
                // Once the count reaches 0, the timer task keeps posting TIMEOVER every second
                // until this cancel runs. After it, the button is enabled again for a new request.
                case TIMEOVER:
                    getverfycode.setEnabled(true);
                    getverfycode.setText("重新获取");
                    getverfycode.setBackgroundResource(R.drawable.login_btn_shape);
                    timer.cancel();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_forgetpwd);
        // setFinishStyle and FINISH_POP come from BaseActivity. The pop style is used together
        // with popToActivity in the success callbacks.
        setFinishStyle(FinishStyle.FINISH_POP);
        // The binding must happen before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever sent successfully. Cancelling stops further ticks
        // from posting to a handler whose activity is being destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 设置相应的类型
     */
    private void initViews() {
        // Login mode allows up to 20 characters of text and hides the back arrow. Payment mode
        // limits both fields to 6 digits and hides the "back to login" link instead.
        if (type == 1) {
            codetype.setText("忘记密码！");
            backview.setVisibility(View.GONE);
            pwd.setInputType(InputType.TYPE_CLASS_TEXT);
            pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdnew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdnew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            pwdnew.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            codetype.setText("找回支付密码!");
            pwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdnew.setInputType(InputType.TYPE_CLASS_NUMBER);
            pwdnew.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdnew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            backview.setVisibility(View.VISIBLE);
            backlogin_view.setVisibility(View.GONE);
        }
        ButtonUtility.setButtonFocusChanged(sure);
        ButtonUtility.setButtonFocusChanged(getverfycode);
        tv_backlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the touch continue to the click listener, so the alpha
                // feedback on the back icon does not swallow the tap.
                ImageUtility.setImageAlpha(back, motionEvent.getAction());
                return false;
            }
        });
    }

    @OnClick({R.id.bt_sendvida, R.id.forget_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sendvida://获取验证码
                get_vaild_code();
                break;
            case R.id.forget_bt://提交找回信息
                found_code();
                break;
        }

    }

    /**
     * 获取验证码
     */
    private void get_vaild_code() {
        str_num = phonenum.getText().toString().trim();

        // The only phone check is length: exactly 11 characters after trimming. Content is not
        // checked.
        if (str_num.length() != 11) {
            toast("请输入正确的手机号!");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MobilePhone", str_num);
            // msgtype tells the server which reset flow the code is for, so a code sent in one
            // mode is requested under that mode's flow name.
            if (type == 1) {
                jsonObject.put("msgtype", "Find_LoginPWD");
            } else {
                jsonObject.put("msgtype", "Find_PayPWD");
            }
            jsonObject.put("citycode", Constants.citycode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            @Override
            public void onSuccess(Object response) {
                // Countdown trace: the first tick runs immediately (delay 0) with time 60. It
                // posts TIMETASK and decrements, so ticks 1 to 60 post TIMETASK. Tick 61, about 60
                // seconds later, sees 0 and posts TIMEOVER.
                time = 60;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (time > 0) {
                            handler.sendEmptyMessage(TIMETASK);
                            time--;
                        } else if (time == 0) {
                            handler.sendEmptyMessage(TIMEOVER);
                        }
                    }
                }, 0, 1000);
                toast("验证码已发送，请注意查收");
            }

            @Override
            public void onFailure(String responseString) {
                // On failure no timer is started, so re-enabling the button here is the only way
                // back to a usable button.
                getverfycode.setEnabled(true);
                toast(responseString);
            }
        }, "http://203.0.113.1:5001/api/Users/Smscode", new ResSmsCode(), jsonObject, context);
        // This runs right after the post call, so the button is disabled while the request is
        // pending. It stays disabled through a successful countdown until TIMEOVER.
        getverfycode.setEnabled(false);
    }

    /**
     * 提交找回信息
     */
    private void found_code() {
        str_num = phonenum.getText().toString().trim();
        str_pwd = pwd.getText().toString().trim();
        str_pwdnew = pwdnew.getText().toString().trim();
        str_vaild_code = verifycode.getText().toString().trim();
        if (str_num.length() != 11) {
            toast("请输入正确的手机号!");
        } else if (TextUtils.isEmpty(str_vaild_code)) {
            toast("请输入验证码!");
        } else {
            // In payment mode the input filter caps the field at 6 characters, so only exactly 6
            // digits pass this 6 to 20 check. For example, "12345" is rejected and "123456" is
            // accepted.
            if (str_pwd.length() < 6 || str_pwd.length() > 20) {
                toast("请输入6-20位的密码");
            } else {
                // Both values were trimmed, so inputs that differ only by surrounding spaces count
                // as equal.
                if (!str_pwd.equals(str_pwdnew)) {
                    toast("两次输入密码不一致");
                } else {
                    if (type == 1) {
                        requestresetpwd();
                    } else if (type == 2) {
                        requestresetpaypwd();
                    }
                }
            }
        }
    }

    /**
     * 重置密码请求
     */
    private void requestresetpwd() {
        JSONObject params = new JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("MobilePhone", str_num);
            // The new password is sent as CommonUtility.md5 of the trimmed text, never as plain
            // text.
            params.put("Password", CommonUtility.md5(str_pwd));
            params.put("AuthCode", str_vaild_code);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            @Override
            public void onSuccess(Object response) {
                toast("找回密码成功");
                // After a login-password reset the stored user session is cleared before returning
                // to the login screen, so the old token is not reused.
                UserInfo.clearAll();
                Intent i = new Intent(context, LoginActivity.class);
                popToActivity(i);
            }

            @Override
            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.1:5001/api/Users/PasswordReset", new ResBase<>(), params, context);
    }

    /**
     * 重置支付密码请求
     */
    private void requestresetpaypwd() {
        JSONObject params = new JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("MobilePhone", str_num);
            // The payment password goes in the PayPsw key instead of Password. The session is kept
            // and the user returns to the main screen.
            params.put("PayPsw", CommonUtility.md5(str_pwd));
            params.put("AuthCode", str_vaild_code);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            @Override
            public void onSuccess(Object response) {
                toast("找回支付密码成功");
                Intent i = new Intent(context, MainnewActivity.class);
                popToActivity(i);
            }

            @Override
            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.1:5001/api/Users/PayPasswordReset", new ResBase<>(), params, context);
    }
}
