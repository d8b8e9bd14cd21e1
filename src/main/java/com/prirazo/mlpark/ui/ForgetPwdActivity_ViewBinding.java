/*
 * Butter Knife binding for ForgetPwdActivity: the constructor looks up each annotated view by id
 * and assigns it to the activity's fields. It also wires the send-code and submit buttons to the
 * activity's single onClick(View), which tells them apart by view id. Unbind nulls the fields,
 * detaches both click listeners and can run only once.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirazo.mlpark.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
    protected T target;
    /**
     * These two references are kept only so that unbind can remove the click listeners it
     * attached. Without them the buttons would keep calling into the released activity.
     */
    private View getverfycodeView;
    private View sureView;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.ic_common_back, "field 'back'", ImageView.class);
        target.backview = Utils.findRequiredView(source, R.id.forget_backview, "field 'backview'");
        target.codetype = Utils.findRequiredViewAsType(source, R.id.tv_getcodetype, "field 'codetype'", TextView.class);
        target.phonenum = Utils.findRequiredViewAsType(source, R.id.forget_et_phonenum, "field 'phonenum'", EditText.class);
        target.verifycode = Utils.findRequiredViewAsType(source, R.id.forget_et_code, "field 'verifycode'", EditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.forget_et_pwd, "field 'pwd'", EditText.class);
        target.pwdnew = Utils.findRequiredViewAsType(source, R.id.forget_et_pwdnew, "field 'pwdnew'", EditText.class);
        View view;
        // One lookup serves both the field and the click binding. That is why the error
        // description names the field and the method together.
        view = Utils.findRequiredView(source, R.id.bt_sendvida, "field 'getverfycode' and method 'onClick'");
        target.getverfycode = Utils.castView(view, R.id.bt_sendvida, "field 'getverfycode'", Button.class);
        getverfycodeView = view;
        // The debouncing listener drops further clicks until the main loop runs again. A rapid
        // double tap therefore cannot send two code requests before the button is disabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_bt, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.forget_bt, "field 'sure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_backlogin = Utils.findRequiredViewAsType(source, R.id.tv_backlogin, "field 'tv_backlogin'", TextView.class);
        target.backlogin_view = Utils.findRequiredView(source, R.id.forget_backlogin_view, "field 'backlogin_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.backview = null;
        target.codetype = null;
        target.phonenum = null;
        target.verifycode = null;
        target.pwd = null;
        target.pwdnew = null;
        target.getverfycode = null;
        target.sure = null;
        target.tv_backlogin = null;
        target.backlogin_view = null;

        // Listeners are removed after the fields are nulled. This works because the views are
        // reached through the binding's own references, not the activity's fields.
        getverfycodeView.setOnClickListener(null);
        getverfycodeView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        this.target = null;
    }
}
