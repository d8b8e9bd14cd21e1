/*
 * Wires MainActivity's layout views into its fields and sends clicks on nine of them to its single
 * onClick method. The constructor looks up each id under source and checks the type where one is
 * needed. For each clickable view it keeps a private reference, so unbind can detach the listener
 * later. unbind clears the activity's fields, then the listeners, then target. It must run at most
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirazo.mlpark.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Private copies of the clickable views, used only by unbind to remove their listeners, since
   * unbind nulls the matching target fields before it reaches the listeners.
   */
  private View cityNameView;
  private View arrowDownView;

  private View outsideparkView;

  private View innerparkView;

  private View seachcarView;

  private View chargeView;

  private View orderView;

  private View userView;

  private View carView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.main_cityname is absent under source; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.main_cityname, "field 'cityname' and method 'onClick'");
    // castView also throws if the view is not a TextView, so a layout change that swaps the widget
    // type fails here at bind time rather than at first use.
    target.cityname = Utils.castView(view, R.id.main_cityname, "field 'cityname'", TextView.class);
    cityNameView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, so the activity must tell them apart
        // by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_arrow_down, "field 'arrow_down' and method 'onClick'");
    target.arrow_down = Utils.castView(view, R.id.ic_arrow_down, "field 'arrow_down'", ImageView.class);
    arrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // info_view and launch_view are bound as plain Views with no listener, so unbind only has to
    // null them.
    target.info_view = Utils.findRequiredView(source, R.id.main_infoview, "field 'info_view'");
    target.launch_view = Utils.findRequiredView(source, R.id.main_launch, "field 'launch_view'");
    view = Utils.findRequiredView(source, R.id.main_outsidepark, "field 'outsidepark' and method 'onClick'");
    // outsidepark through user are stored as plain View, so only their presence is checked, not
    // their class.
    target.outsidepark = view;
    outsideparkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_innerpark, "field 'innerpark' and method 'onClick'");
    target.innerpark = view;
    innerparkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_seachcar, "field 'seachcar' and method 'onClick'");
    target.seachcar = view;
    seachcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_charge, "field 'charge' and method 'onClick'");
    target.charge = view;
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_order, "field 'order' and method 'onClick'");
    target.order = view;
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_user, "field 'user' and method 'onClick'");
    target.user = view;
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the ImageView check in one step for views that
    // need no listener.
    target.img_outsidepark = Utils.findRequiredViewAsType(source, R.id.img_outsidepark, "field 'img_outsidepark'", ImageView.class);
    target.img_innerpark = Utils.findRequiredViewAsType(source, R.id.img_innerpark, "field 'img_innerpark'", ImageView.class);
    target.img_seachcar = Utils.findRequiredViewAsType(source, R.id.img_seachcar, "field 'img_seachcar'", ImageView.class);
    target.img_charge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'img_charge'", ImageView.class);
    target.img_order = Utils.findRequiredViewAsType(source, R.id.img_order, "field 'img_order'", ImageView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    // car is both a typed ImageView field and clickable, so it takes the find-then-cast path used
    // for cityname.
    view = Utils.findRequiredView(source, R.id.main_car, "field 'car' and method 'onClick'");
    target.car = Utils.castView(view, R.id.main_car, "field 'car'", ImageView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only fields for plate number and order details; none of them
    // gets a listener.
    target.carno = Utils.findRequiredViewAsType(source, R.id.main_carno, "field 'carno'", TextView.class);
    target.orderinfo = Utils.findRequiredView(source, R.id.main_orderinfo, "field 'orderinfo'");
    target.hour = Utils.findRequiredViewAsType(source, R.id.main_order_hour, "field 'hour'", TextView.class);
    target.hourtxt = Utils.findRequiredViewAsType(source, R.id.main_order_hourtxt, "field 'hourtxt'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.main_order_min, "field 'min'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.main_order_money, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the null check and all the clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views so they are not reachable through the activity
    // after unbind.
    target.cityname = null;
    target.arrow_down = null;
    target.info_view = null;
    target.launch_view = null;
    target.outsidepark = null;
    target.innerpark = null;
    target.seachcar = null;
    target.charge = null;
    target.order = null;
    target.user = null;
    target.img_outsidepark = null;
    target.img_innerpark = null;
    target.img_seachcar = null;
    target.img_charge = null;
    target.img_order = null;
    target.img_user = null;
    target.car = null;
    target.carno = null;
    target.orderinfo = null;
    target.hour = null;
    target.hourtxt = null;
    target.min = null;
    target.price = null;

    // Each listener captures the final target, so clearing it removes the view-to-activity link
    // and stops further onClick calls.
    cityNameView.setOnClickListener(null);
    cityNameView = null;
    arrowDownView.setOnClickListener(null);
    arrowDownView = null;
    outsideparkView.setOnClickListener(null);
    outsideparkView = null;
    innerparkView.setOnClickListener(null);
    innerparkView = null;
    seachcarView.setOnClickListener(null);
    seachcarView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    userView.setOnClickListener(null);
    userView = null;
    carView.setOnClickListener(null);
    carView = null;

    // Marks the binding as cleared; any later unbind hits the check above.
    this.target = null;
  }
}
