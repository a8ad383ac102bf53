/*
 * Shows the parts of a repair report as list rows, each with a part name and a quantity. The
 * untyped overrides cast each item to CarReportProjectParts and pass it to the typed methods.
 * bindPartView inflates a row only when the list has none to reuse, keeps its two text views in a
 * holder stored as the view's tag, and fills them. A missing name or quantity gets placeholder
 * text.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.CarReportProjectParts;

public class CarReportPartsAdapter extends BaseListAdapter {

    @Override
    public View getView(final int position, View convertView, android.view.ViewGroup parent, Context context, Object object) {
        // The cast assumes every item in this adapter is a CarReportProjectParts; any other type
        // throws ClassCastException here.
        return bindPartView(position, convertView, parent, context, (CarReportProjectParts) object);
    }

    @Override
    protected void onItemBound(final Object object, final int position, final View convertView) {
        onItemBound((CarReportProjectParts) object, position, convertView);
    }

    @Override
    public boolean filter(final Object object, final Object constraint) {
        return matchesFilter((CarReportProjectParts) object, (String) constraint);
    }

    private LayoutInflater mInflater = null;

    public CarReportPartsAdapter(final ListView listView, final Activity activity) {
        super(listView, activity);
        mInflater = LayoutInflater.from(activity);
    }

    public boolean matchesFilter(final CarReportProjectParts msg, final String keyword) {
        return false;
    }

    /**
     * Caches the row's two text views, so a recycled row does not need findViewById again; one
     * holder is made for each inflated view.
     */
    private class PartsViewHolder {
        private TextView partName;
        private TextView partNum;

        public PartsViewHolder(View v) {
            partName = (TextView) v.findViewById(R.id.tv_part_name);
            partNum = (TextView) v.findViewById(R.id.tv_part_num);
        }
    }

    public View bindPartView(final int position, View v, ViewGroup parent, Context context, final CarReportProjectParts parts) {

        PartsViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated with attachToRoot false
        // and the list adds it itself; otherwise the holder is read back from the tag set at
        // inflation.
        if (v == null) {
            v = mInflater.inflate(R.layout.item_single_project_detail, parent, false);
            holder = new PartsViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (PartsViewHolder) v.getTag();
        }

        // Both branches set the text, so a recycled row never keeps the name of the part it showed
        // before.
        if (AppUtils.isEmpty(parts.Partsname)) {
            holder.partName.setText("未知零配件名");
        } else {
            holder.partName.setText(parts.Partsname);
        }

        if (AppUtils.isEmpty(parts.Partsnum)) {
            holder.partNum.setText("X 未知");
        } else {
            // The quantity follows an "X " prefix, so a Partsnum of 3 is shown as X 3; an empty
            // value shows the unknown placeholder after the same prefix.
            holder.partNum.setText("X " + parts.Partsnum);
        }

        return v;
    }

    protected void onItemBound(final CarReportProjectParts msg, final int position, final View v) {
    }
}
