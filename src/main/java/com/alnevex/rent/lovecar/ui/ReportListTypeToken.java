/*
 * Subclassing Gson's TypeToken captures List<ResponseGetUserVehicleOrderReports>, so getType()
 * gives the kind of Type that ReportListCallback takes in its constructor.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.order.ResponseGetUserVehicleOrderReports;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 车辆查勘返回数据类型
 */
class ReportListTypeToken extends TypeToken<List<ResponseGetUserVehicleOrderReports>> {
    final VehicleReportActivity activity;

    ReportListTypeToken(VehicleReportActivity vehicleReportActivity) {
        super();
        activity = vehicleReportActivity;
    }
}
