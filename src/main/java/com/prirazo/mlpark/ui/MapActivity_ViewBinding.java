/*
 * Binds MapActivity's map, search text, park-list controls and park-info panel into its fields. No
 * view gets a click listener here, so unbind only has fields to clear. Each lookup throws if the
 * id is missing under source, and typed lookups also throw if the view has the wrong class. A
 * second unbind throws IllegalStateException, because target is null after the first.
 */
package com.prirazo.mlpark.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prirazo.mlpark.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.parklist = Utils.findRequiredViewAsType(source, R.id.map_parklist, "field 'parklist'", ImageView.class);
    target.parklist_view = Utils.findRequiredView(source, R.id.map_parklist_view, "field 'parklist_view'");
    target.seachtxt = Utils.findRequiredViewAsType(source, R.id.map_seach_txt, "field 'seachtxt'", TextView.class);
    // The AMap MapView is only stored here; this binding calls none of its lifecycle methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.parkinfo_view = Utils.findRequiredView(source, R.id.map_parkinfo_view, "field 'parkinfo_view'");
    target.distance = Utils.findRequiredViewAsType(source, R.id.map_park_distance, "field 'distance'", TextView.class);
    target.parkname = Utils.findRequiredViewAsType(source, R.id.map_park_parkname, "field 'parkname'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.map_park_remain, "field 'remain'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.map_park_total, "field 'total'", TextView.class);
    // nav, route and the two panel views are bound as plain View, so only their presence is
    // checked.
    target.nav = Utils.findRequiredView(source, R.id.map_park_nav, "field 'nav'");
    target.route = Utils.findRequiredView(source, R.id.map_park_route, "field 'route'");
    target.map_empty_view = Utils.findRequiredView(source, R.id.map_park_empty, "field 'map_empty_view'");
    target.map_parkinfo_view = Utils.findRequiredView(source, R.id.map_park_parkinfoview, "field 'map_parkinfo_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parklist = null;
    target.parklist_view = null;
    target.seachtxt = null;
    // Nulling mapView only drops the field; it does not destroy the map.
    target.mapView = null;
    target.parkinfo_view = null;
    target.distance = null;
    target.parkname = null;
    target.remain = null;
    target.total = null;
    target.nav = null;
    target.route = null;
    target.map_empty_view = null;
    target.map_parkinfo_view = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
