/*
 * Receives the user's vehicle list and moves display work to the UI thread. A non-null list goes
 * to MyCarListUpdater and a null reply to MyCarEmptyUpdater. A null or empty list both end with
 * the add-car prompt visible. Errors are ignored.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

import java.lang.reflect.Type;
import java.util.List;

class MyCarVehiclesCallback extends ListHttpCallback<ResponseGetUserVehicles> {

    final MyCarActivity activity;

    MyCarVehiclesCallback(MyCarActivity owner, Type type) {
        super(type);
        this.activity = owner;
    }

    @Override
    public void onItems(List<ResponseGetUserVehicles> entity,
                    Object tag) {
        if (entity != null) {
            activity.runOnUiThread(new MyCarListUpdater(this, entity));
        } else {
            activity.runOnUiThread(new MyCarEmptyUpdater(this));
        }
    }

    @Override
    public void onBillError(int errorCode, String errorMsg, Object data) {

    }

}
