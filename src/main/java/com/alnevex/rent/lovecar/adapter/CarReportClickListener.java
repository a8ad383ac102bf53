/*
 * Forwards a click on a car report row's detail view to the adapter's listener as onItemClick with
 * that row's model, or does nothing when no listener is set.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.http.model.order.CarReportModel;

class CarReportClickListener implements View.OnClickListener {
    final CarReportAdapter adapter;
    private final CarReportModel model;

    CarReportClickListener(CarReportAdapter adapter, CarReportModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener!=null){
            adapter.listener.onItemClick(model);
        }

    }
}
