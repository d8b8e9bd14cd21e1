/*
 * A dialog in the dialog_full style showing the dialog_remind layout. It sets no text or listeners
 * itself, and leaves those views for whoever creates it.
 */
package com.prirazo.mlpark.ui.widget;

import android.app.Dialog;
import android.content.Context;

import com.prirazo.mlpark.R;

/**
 * @Description 提示对话框：dialog_remind_content显示内容，dialog_remind_sure确定
 */
public class ProRemindDialog extends Dialog {

    public ProRemindDialog(Context context) {
        super(context, R.style.dialog_full);
        setContentView(R.layout.dialog_remind);
    }
}
