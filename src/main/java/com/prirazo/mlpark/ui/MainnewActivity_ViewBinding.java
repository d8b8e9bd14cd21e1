/*
 * Binds MainnewActivity's fragment container, info view and bottom tab bar into its fields, and
 * sends clicks on the three tab items to its onClick, which picks the tab by view id. Each lookup
 * throws if the id is missing under source, and typed lookups also throw on the wrong class.
 * unbind nulls the fields, detaches the three listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirazo.mlpark.R;

public class MainnewActivity_ViewBinding<T extends MainnewActivity> implements Unbinder {
  /**
   * Null after unbind; that is the state the repeat-unbind check looks for.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View parkView;

  private View mapView;

  private View usrView;

  @UiThread
  public MainnewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.info_view = Utils.findRequiredView(source, R.id.mainnew_infoview, "field 'info_view'");
    // main_content is checked to be a FrameLayout; the activity's selectTab adds its fragments to
    // this same id.
    target.content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'content'", FrameLayout.class);
    // park, map and usr are stored as plain View, so only their presence is checked; the image and
    // text views bound below are the ones selectTab recolours.
    view = Utils.findRequiredView(source, R.id.main_bottom_park, "field 'park' and method 'onClick'");
    target.park = view;
    parkView = view;
    // Debounced, so a fast double tap on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_map, "field 'map' and method 'onClick'");
    target.map = view;
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_usr, "field 'usr' and method 'onClick'");
    target.usr = view;
    usrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parkimg = Utils.findRequiredViewAsType(source, R.id.main_bottom_parkimg, "field 'parkimg'", ImageButton.class);
    target.mapimg = Utils.findRequiredViewAsType(source, R.id.main_bottom_mapimg, "field 'mapimg'", ImageButton.class);
    target.usrimg = Utils.findRequiredViewAsType(source, R.id.main_bottom_usrimg, "field 'usrimg'", ImageButton.class);
    target.parktv = Utils.findRequiredViewAsType(source, R.id.main_bottom_parktv, "field 'parktv'", TextView.class);
    target.maptv = Utils.findRequiredViewAsType(source, R.id.main_bottom_maptv, "field 'maptv'", TextView.class);
    target.usrtv = Utils.findRequiredViewAsType(source, R.id.main_bottom_usrtv, "field 'usrtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.info_view = null;
    target.content = null;
    target.park = null;
    target.map = null;
    target.usr = null;
    target.parkimg = null;
    target.mapimg = null;
    target.usrimg = null;
    target.parktv = null;
    target.maptv = null;
    target.usrtv = null;

    // Each listener captures target, so removing it drops the view's reference to the activity.
    parkView.setOnClickListener(null);
    parkView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    usrView.setOnClickListener(null);
    usrView = null;

    this.target = null;
  }
}
