/*
 * Reports a car report row's check changes to the adapter's listener, fixing the reported value by
 * the item's Status.
 */
package com.alnevex.rent.lovecar.adapter;

import com.alnevex.rent.lovecar.http.model.order.CarReportModel;
import com.alnevex.rent.lovecar.view.ChoiceBox;

class CarReportCheckListener implements ChoiceBox.OnCheckChangeListener {
    final CarReportAdapter adapter;
    private final CarReportModel model;
    private final int position;

    CarReportCheckListener(CarReportAdapter adapter, CarReportModel model,int position) {
        this.adapter = adapter;
        this.model=model;
        this.position=position;
    }

    @Override
    public void onChange(boolean isCheck) {
        // Nothing is reported when no listener is set. Status 1 always reports true and Status 2
        // always reports false, whatever the box shows; other statuses pass the box's new state
        // through.
        if(adapter.listener!=null){
            if(model.Status==1){
                adapter.listener.onCheckChanged(model,position,true);
            }else if(model.Status==2){
                adapter.listener.onCheckChanged(model,position,false);
            }else{
                adapter.listener.onCheckChanged(model,position,isCheck);
            }

        }
    }
}
