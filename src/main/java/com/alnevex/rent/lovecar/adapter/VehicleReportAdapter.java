/*
 * Shows a user's vehicle repair reports as list rows with order date, repair item, enterprise name
 * and enterprise phone. bindReportView inflates a row only when none can be reused, keeps the four
 * text views in a ReportViewHolder stored as the view's tag, and fills them from one report. Every
 * field is written on each bind, empty when its data is missing, so a reused row never shows an
 * earlier report's values.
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
import com.alnevex.rent.lovecar.http.model.order.ResponseGetUserVehicleOrderReports;

public class VehicleReportAdapter extends BaseListAdapter {

    @Override
    public View getView(final int position, View convertView, android.view.ViewGroup parent, Context context, Object object) {
        // The cast assumes every item is a ResponseGetUserVehicleOrderReports; any other type
        // throws ClassCastException here.
        return bindReportView(position, convertView, parent, context, (ResponseGetUserVehicleOrderReports) object);
    }

    @Override
    protected void onItemBound(final Object object, final int position, final View convertView) {
        onItemBound((ResponseGetUserVehicleOrderReports) object, position, convertView);
    }

    @Override
    public boolean filter(final Object object, final Object constraint) {
        return matchesFilter((ResponseGetUserVehicleOrderReports) object, (String) constraint);
    }

    private LayoutInflater mInflater = null;

    /**
     * The list and activity go to the base adapter, and the activity also supplies the inflater
     * used for new rows.
     */
    public VehicleReportAdapter(final ListView listView, final Activity activity) {
        super(listView, activity);
        mInflater = LayoutInflater.from(activity);
    }

    public boolean matchesFilter(final ResponseGetUserVehicleOrderReports msg, final String keyword) {
        return false;
    }

    /**
     * Holds the four text views found once at inflation, so reused rows skip the findViewById
     * lookups.
     */
    private class ReportViewHolder {
        private TextView orderTimeText;
        private TextView projectTypeText;
        private TextView companyText;
        private TextView phoneText;

        public ReportViewHolder(View v) {
            orderTimeText = (TextView) v.findViewById(R.id.tv_order_time);
            projectTypeText = (TextView) v.findViewById(R.id.tv_project_type);
            companyText = (TextView) v.findViewById(R.id.tv_company);
            phoneText = (TextView) v.findViewById(R.id.tv_phone);
        }
    }

    public View bindReportView(final int position, View v, ViewGroup parent, Context context, final ResponseGetUserVehicleOrderReports report) {

        ReportViewHolder holder;
        // Inflates with attachToRoot false so the list adds the row itself; a reused row must
        // carry the holder set here in its tag.
        if (v == null) {
            v = mInflater.inflate(R.layout.item_vehicle_report, parent, false);
            holder = new ReportViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ReportViewHolder) v.getTag();
        }
        // Only the first ten characters of CreateTime are shown. A null value is shown as empty
        // text, and one of ten characters or fewer is shown whole.
        if (report.CreateTime == null) {
            holder.orderTimeText.setText("");
        } else if (report.CreateTime.length() > 10) {
            // A value with more than ten characters is cut to its first ten, dropping everything
            // after them.
            holder.orderTimeText.setText("" + report.CreateTime.substring(0, 10));
        } else {
            holder.orderTimeText.setText(report.CreateTime);
        }
        // isEmpty decides which branch runs, and the empty branch sets blank text explicitly so a
        // reused row does not keep the last repair item.
        if (AppUtils.isEmpty(report.RepairItem)) {
            holder.projectTypeText.setText("");
        } else {
            holder.projectTypeText.setText("" + report.RepairItem);
        }
        if (AppUtils.isEmpty(report.EnterpriseName)) {
            holder.companyText.setText("");
        } else {
            holder.companyText.setText(report.EnterpriseName);
        }
        // The phone is handled the same way: a missing number leaves the field blank instead of
        // showing the previous row's number.
        if (AppUtils.isEmpty(report.EnterprisePhone)) {
            holder.phoneText.setText("");
        } else {
            holder.phoneText.setText(report.EnterprisePhone);
        }
        return v;
    }

    protected void onItemBound(final ResponseGetUserVehicleOrderReports msg, final int position, final View v) {
    }
}
