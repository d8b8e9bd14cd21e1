/*
 * Adapts a list of CarnoInfo records to the platform's one-line list row, so each row shows only
 * that record's plate number, CarNo.
 */
package com.prirazo.mlpark.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prirazo.mlpark.bean.CarnoInfo;

import java.util.List;

/**
 * @Description 车牌列表，每行一个车牌号
 */
public class CarListAdapter extends ArrayAdapter<CarnoInfo> {

    public CarListAdapter(Context context, List<CarnoInfo> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or recycles android.R.layout.simple_list_item_1, whose root is a
        // TextView, so the cast holds; the default toString text it set is then overwritten with
        // CarNo.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).CarNo);
        return view;
    }
}
