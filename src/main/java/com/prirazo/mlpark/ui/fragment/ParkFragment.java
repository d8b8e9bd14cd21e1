/*
 * Inflates the park tab, whose one pay-by-plate button passes the click to the host
 * MainnewActivity's requestcarnoinfo with mode 1.
 */
package com.prirazo.mlpark.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirazo.mlpark.R;
import com.prirazo.mlpark.ui.MainnewActivity;

/**
 * @Description 停车：按车牌缴费
 */
public class ParkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park, container, false);
        // The cast requires the fragment to sit in MainnewActivity. In MainnewActivityTest, a
        // signed-in user with no plates is sent on to CreatePlateActivity with paymode 1, and a
        // signed-out user is sent to LoginActivity.
        view.findViewById(R.id.park_platepay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainnewActivity) getActivity()).requestcarnoinfo(getActivity(), 1);
            }
        });
        return view;
    }
}
