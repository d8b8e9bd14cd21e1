/*
 * Builds a map view from the AMap library in code and uses it as the fragment's entire view,
 * passing the view's creation and destruction on to the map.
 */
package com.prirazo.mlpark.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;

/**
 * @Description 地图
 */
public class MapFragment extends Fragment {

    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(getActivity());
        // The map needs onCreate with the saved state before it is shown; onDestroyView below is
        // the only other lifecycle call it receives here.
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        // Paired with the onCreate above; each later onCreateView builds a fresh MapView, so the
        // old one is released every time the view is torn down.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
