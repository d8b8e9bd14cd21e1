/*
 * Binds the title and body text of PersonalInformationCollectionInventoryActivity and routes
 * clicks on both back views to its onViewClicked, passing the clicked view. The listeners are
 * DebouncingOnClickListener instances, which ignore further clicks until the main thread
 * re-enables them. The clicked views are kept in private fields so unbind can detach exactly those
 * listeners.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirazo.mlpark.R;

public class PersonalInformationCollectionInventoryActivity_ViewBinding<T extends PersonalInformationCollectionInventoryActivity> implements Unbinder {
  protected T target;

  private View commonBackviewView;

  private View icCommonBackView;

  @UiThread
  public PersonalInformationCollectionInventoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, at bind time.
    target.commonTiltle = Utils.findRequiredViewAsType(source, R.id.common_tiltle, "field 'commonTiltle'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The back area and the back icon call the same method, which receives the clicked view to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.common_backview, "method 'onViewClicked'");
    commonBackviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_common_back, "method 'onViewClicked'");
    icCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTiltle = null;
    target.text = null;

    // Detaching the listeners stops later taps from calling into the unbound activity.
    commonBackviewView.setOnClickListener(null);
    commonBackviewView = null;
    icCommonBackView.setOnClickListener(null);
    icCommonBackView = null;

    this.target = null;
  }
}
