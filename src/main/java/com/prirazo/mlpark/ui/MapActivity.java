/*
 * Map screen that forwards the lifecycle calls it overrides to the map view and opens in the empty
 * state, with the park info panel hidden.
 */
package com.prirazo.mlpark.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.prirazo.mlpark.R;
import com.prirazo.mlpark.global.BaseActivity;

/**
 * @Description 停车场地图；附近没有停车场时显示空提示
 */
public class MapActivity extends BaseActivity {

    ImageView parklist;
    View parklist_view;
    TextView seachtxt;
    MapView mapView;
    View parkinfo_view;
    TextView distance;
    TextView parkname;
    TextView remain;
    TextView total;
    View nav;
    View route;
    View map_empty_view;
    View map_parkinfo_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setFinishStyle(FinishStyle.FINISH_POP);
        ButterKnife.bind(this);
        // Must follow bind, because mapView is assigned there. The map view needs onCreate with
        // the saved state before it is used.
        mapView.onCreate(savedInstanceState);
        map_parkinfo_view.setVisibility(View.GONE);
        map_empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Destroys the map view first, releasing its resources before the activity tears down.
        mapView.onDestroy();
        super.onDestroy();
    }
}
