/*
 * Holds the vehicle chosen for deletion. When the confirmation dialog calls onStart, it passes the
 * vehicle's UserVehicleId to MyCarActivity.deleteVehicle. onStop does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.ActionCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

class MyCarDeleteConfirmAction implements ActionCallback {

    final MyCarDeleteCallback owner;

    private final ResponseGetUserVehicles vehicle;

    MyCarDeleteConfirmAction(MyCarDeleteCallback owner, ResponseGetUserVehicles vehicle) {
        this.owner = owner;
        this.vehicle = vehicle;
    }

    @Override
    public void onStart() {
        owner.activity.deleteVehicle(vehicle.UserVehicleId);
    }

    @Override
    public void onStop() {

    }

}
