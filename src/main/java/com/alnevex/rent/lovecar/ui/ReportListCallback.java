/*
 * Receives the vehicle inspection report list and passes it to ReportListRunnable on the UI
 * thread. Errors are ignored, and null or empty lists are dropped, so the shown list stays
 * unchanged in those cases.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetUserVehicleOrderReports;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 车辆查勘列表回调
 */
class ReportListCallback extends ListHttpCallback<ResponseGetUserVehicleOrderReports> {
    final VehicleReportActivity activity;

    ReportListCallback(VehicleReportActivity vehicleReportActivity, Type type) {
        super(type);
        activity = vehicleReportActivity;
    }

    @Override
    public void onBillError(int errCode, String msg, Object extra) {

    }

    @Override
    public void onItems(final List<ResponseGetUserVehicleOrderReports> items, Object extra) {
        if (items != null && items.size() > 0) {
            activity.runOnUiThread(new ReportListRunnable(this, items));
        }
    }
}
