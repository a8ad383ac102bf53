package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

import java.lang.reflect.Type;
import java.util.List;

// -- helper class: http callback that updates the vehicle list adapter with fetched items
class VehicleListCallback extends ListHttpCallback<ResponseGetUserVehicles> {

    final MyCarDetailActivity activity;

    VehicleListCallback(MyCarDetailActivity myCarDetailActivity, Type type) {
        super(type);
        this.activity = myCarDetailActivity;
    }

    @Override // ListHttpCallback items delivered on UI thread
    public void onItems(List<ResponseGetUserVehicles> list, Object obj) {
        // A null or empty list posts nothing, so the updater's add-car branch is never reached
        // from here.
        if (list != null && list.size() > 0) {
            this.activity.runOnUiThread(new VehicleListUpdater(this, list));
        }
    }

    @Override
    public void onBillError(int i, String str, Object obj) {
    }
}
