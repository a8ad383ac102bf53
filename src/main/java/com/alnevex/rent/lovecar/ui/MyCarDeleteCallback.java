/*
 * Handles a delete request for a vehicle row in MyCarAdapter.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.adapter.MyCarAdapter;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

class MyCarDeleteCallback implements MyCarAdapter.VehicleClickListener {

    final MyCarActivity activity;


    MyCarDeleteCallback(MyCarActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onVehicleClick(ResponseGetUserVehicles vehicle) {
        // An IsDefault of 1 marks the default vehicle, and deleting it is refused with a message.
        // Any other value asks for confirmation first, and MyCarDeleteConfirmAction carries the
        // vehicle on to the delete.
        if (vehicle.IsDefault == 1) {
            DialogManager.getInstance().showMessage("提示", "无法删除默认车型", false, null, activity, null);
        } else {
            DialogManager.getInstance().showChoice("提示", "您确定删除该车辆信息吗?", null, false, new MyCarDeleteConfirmAction(this, vehicle), activity);

        }
    }

}
