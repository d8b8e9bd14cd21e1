/*
 * Full-screen consent dialog that shows a fixed notice and makes the user-agreement and
 * privacy-policy titles in the text clickable. Each title opens LoadH5Activity with its own title
 * and page URL. onCreate inflates the layout, blocks dismissal by an outside touch and applies
 * DisplayUtil's window attributes. It then finds the views before attaching listeners, because the
 * listeners use them. Agree and cancel taps both go to one onBtnclickListener set through
 * setBt1OnclickListener, and the shown handlers do not dismiss the dialog themselves.
 */
package com.prirazo.mlpark.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.ui.monthcard.monthcard.LoadH5Activity;
import com.prirazo.mlpark.util.DisplayUtil;

public class PrivateCenterDialog extends Dialog {
    private Context mContext;
    private TextView agree;
    /**
     * Read at click time, so it can be set before or after showing. While it is null, both buttons
     * do nothing.
     */
    private onBtnclickListener bt1OnclickListener;
    private TextView cancel;
    private TextView content;

    public PrivateCenterDialog(@NonNull Context context) {
        // The dialog_full style is applied before the layout is set in onCreate.
        super(context, R.style.dialog_full);
        mContext = context;

    }

    public void setBt1OnclickListener(onBtnclickListener listener) {
        this.bt1OnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_center);

        // Leaves the agree and cancel buttons as the way to respond, apart from whatever the back
        // key does.
        setCanceledOnTouchOutside(false);
        DisplayUtil.setDialogAttributes(mContext, this);

        initView();

        initEvent();
    }

    private void initView() {
        agree = findViewById(R.id.agree1);
        cancel = findViewById(R.id.cancel1);
        content = findViewById(R.id.content);


        String checkApplicationInforn = "亲爱的用户，感谢您信任并使用孟连智慧停车!为了更好地保护您的权益，同时遵守相关监管要求，我们制定并更新了" +
                "《用户协议》和《隐私政策》，"+
                " 特向您说明如下:" + "\n"+ "\n" +
                "1.为向您提供基本服务，我们会遵循正当、合法、必要的原则收集和使用必要的信息;"+"\n"+
                "2.基于您的明示授权及服务之必要，我们会收集您的位置" +
                "(例如:您在使用导航功能时。使用查找停车场功能时。基于位置查找周边停车信息时)。"+"\n"+
                "拨打电话权限(直接点击电话可拨打联系客服，无需自己输入号码),"+"\n"+
                "获取设备信息(收集IMEI、设备MAC地址用于APP报错时提交日志),"+"\n"+
                "拍照和录制视频权限,读写设备上的照片文件(用于用户头像,可从相册中选择或者拍照)等信息。您有权拒绝或取消授权;"+"\n"+
                "3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途;\n" +
                "4.您可以对上述信息进行访问、更正、删除，我们也为您提供注销账户的途径。" +"\n"+
                "如请您仔细阅读《用户协议》和《隐私政策》，继续使用本应用即表明您同意接受此用户协议与隐私政策，我们依法尽全力保护您的个人信息。"
                ;

        //可点击的《用户协议》和《隐私政策》
        SpannableString spannableString = new SpannableString(checkApplicationInforn);
        // The spans use fixed character offsets, with the end exclusive, into the text above.
        // Changing any wording before the titles moves which characters are clickable.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent i = new Intent(mContext, LoadH5Activity.class);
                i.putExtra("title", "用户使用协议");
                i.putExtra("url", "https://wx.parking.example/userAgreement.html");
                mContext.startActivity(i);
            }
        },52, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent i = new Intent(mContext, LoadH5Activity.class);
                i.putExtra("title", "隐私协议");
                i.putExtra("url", "https://wx.parking.example/privateandroid.html");
                mContext.startActivity(i);
            }
        },60, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers; without it the
        // text still renders but the titles do not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initEvent() {
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bt1OnclickListener != null) {
                    bt1OnclickListener.onBtClick();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bt1OnclickListener != null) {
                    bt1OnclickListener.onCancel();
                }
            }
        });
    }
    /**
     * onBtClick runs for the agree view and onCancel for the cancel view.
     */
    public interface onBtnclickListener {
        void onBtClick();
        void onCancel();
    }
}
