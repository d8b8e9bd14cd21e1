/*
 * Connects a PlatePayActivity's view fields to views found under a source view, and clears them
 * again on unbind. The constructor looks up each id and fails if one is missing or has the wrong
 * type. unbind nulls every field and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirazo.mlpark.R;

public class PlatePayActivity_ViewBinding<T extends PlatePayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlatePayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.ic_common_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.common_tiltle, "field 'title'", TextView.class);
    // backview is looked up without a type check because the field is a plain View.
    target.backview = Utils.findRequiredView(source, R.id.common_backview, "field 'backview'");
    target.addcar = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'addcar'", TextView.class);
    target.carlist = Utils.findRequiredViewAsType(source, R.id.platepay_carlist, "field 'carlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.backview = null;
    target.addcar = null;
    target.carlist = null;

    this.target = null;
  }
}
