/*
 * Back button handler for the vehicle report page; a click only finishes the activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
 * 返回按钮事件监听器
 */
class VehicleReportBackListener implements View.OnClickListener {
    final VehicleReportActivity activity;

    VehicleReportBackListener(VehicleReportActivity vehicleReportActivity) {
        activity = vehicleReportActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
