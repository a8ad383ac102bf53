/*
 * Close button handler for the vehicle report page; a click only finishes the activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
 * 关闭按钮事件监听器
 */
class VehicleReportCloseListener implements View.OnClickListener {

    final VehicleReportActivity activity;

    VehicleReportCloseListener(VehicleReportActivity vehicleReportActivity) {
        activity = vehicleReportActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
