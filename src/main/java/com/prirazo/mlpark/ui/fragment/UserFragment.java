/*
 * Builds the "me" tab, which shows the signed-in phone number and sends four rows to pay-password
 * recovery, the protocol page, privacy management and sign-out. The phone field is filled in
 * onResume, not onCreateView, so it picks up a sign-in or sign-out made while another screen was
 * in front. All four rows share one onClick that switches on the view id.
 */
package com.prirazo.mlpark.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.bean.UserInfo;
import com.prirazo.mlpark.ui.ForgetPwdActivity;
import com.prirazo.mlpark.ui.LoginActivity;
import com.prirazo.mlpark.ui.PrivacyManagementActivity;
import com.prirazo.mlpark.ui.ProtocolActivity;

/**
 * @Description 我的
 */
public class UserFragment extends Fragment implements View.OnClickListener {

    private TextView phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        phone = view.findViewById(R.id.user_phone);
        view.findViewById(R.id.user_paypwd).setOnClickListener(this);
        view.findViewById(R.id.user_protocol).setOnClickListener(this);
        view.findViewById(R.id.user_privacy).setOnClickListener(this);
        view.findViewById(R.id.user_logout).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored mobile number only while UserInfo reports a signed-in user, and
        // otherwise the text 未登录 (not signed in), which MainnewActivityTest checks.
        phone.setText(UserInfo.isSignIned() ? UserInfo.sharedUserInfo().mobilenumber : "未登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_paypwd://找回支付密码
                // type 2 selects the pay-password flow in ForgetPwdActivity; ForgetPwdActivityTest
                // uses type 1 for the login password.
                startActivity(new Intent(getActivity(), ForgetPwdActivity.class).putExtra("type", 2));
                break;
            case R.id.user_protocol:
                startActivity(new Intent(getActivity(), ProtocolActivity.class));
                break;
            case R.id.user_privacy:
                startActivity(new Intent(getActivity(), PrivacyManagementActivity.class));
                break;
            case R.id.user_logout://退出登录
                // Session data is cleared before LoginActivity starts, so that screen sees no
                // signed-in user; the hosting activity is left running.
                UserInfo.clearAll();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }
}
