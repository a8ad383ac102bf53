/*
 * Forwards a tap on a rescue row's phone area to the adapter's rescueListener with the captured
 * model's Contact, and does nothing while no listener is set.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;

/**
 * 电话事件
 */
class RescueContactClickListener implements View.OnClickListener{

    final RescueAdapter adapter;
    private final CompanyInfoModel model;

    RescueContactClickListener (RescueAdapter adapter, CompanyInfoModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick (View view) {
        if(adapter.rescueListener != null){
            adapter.rescueListener.onContactClick (model.Contact);
        }
    }
}
