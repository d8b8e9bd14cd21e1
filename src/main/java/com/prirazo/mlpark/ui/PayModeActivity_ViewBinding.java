/*
 * Fills PayModeActivity's view fields from the given root view and clears them on unbind. Every
 * lookup is required, so the constructor fails if any listed id is missing from the layout. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirazo.mlpark.R;

public class PayModeActivity_ViewBinding<T extends PayModeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayModeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent or of
    // another type.
    target.balance = Utils.findRequiredViewAsType(source, R.id.paymode_balance, "field 'balance'", TextView.class);
    target.balance_pay = Utils.findRequiredView(source, R.id.paymode_balance_pay, "field 'balance_pay'");
    target.weixin_pay = Utils.findRequiredView(source, R.id.paymode_weixin_pay, "field 'weixin_pay'");
    target.ali_pay = Utils.findRequiredView(source, R.id.paymode_ali_pay, "field 'ali_pay'");
    target.back = Utils.findRequiredViewAsType(source, R.id.ic_common_back, "field 'back'", ImageView.class);
    target.backview = Utils.findRequiredView(source, R.id.common_backview, "field 'backview'");
    target.title = Utils.findRequiredViewAsType(source, R.id.common_tiltle, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before the null check makes a repeated unbind fail loudly.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.balance = null;
    target.balance_pay = null;
    target.weixin_pay = null;
    target.ali_pay = null;
    target.back = null;
    target.backview = null;
    target.title = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
