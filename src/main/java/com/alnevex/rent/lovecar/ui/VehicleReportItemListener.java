/*
 * Opens CertificateActivity for a tapped inspection report, passing the report object under the
 * ResponseOrder extra; the position is not used. Long presses do nothing.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetUserVehicleOrderReports;

/**
 * 车辆查勘报告列表Item点击事件监听器
 */
class VehicleReportItemListener implements ItemClickListener<ResponseGetUserVehicleOrderReports> {
    final VehicleReportActivity activity;

    VehicleReportItemListener(VehicleReportActivity vehicleReportActivity) {
        activity = vehicleReportActivity;
    }

    @Override
    public void onItemClick(int position, ResponseGetUserVehicleOrderReports reports) {
        //跳转到查勘报告界面 进行查看
        Intent intent = new Intent(activity, CertificateActivity.class);
        // CertificateActivity has to read the report back under this same key, ResponseOrder.
        intent.putExtra("ResponseOrder", reports);
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position, ResponseGetUserVehicleOrderReports myReservationItem) {

    }
}
