/*
 * Saves the car form: copies the default toggle into the activity's IsDefault flag as 1 or 0, then
 * updates a vehicle or adds a new one.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class AddCarSaveClickListener implements View.OnClickListener {

    final AddCarActivity activity;

    AddCarSaveClickListener(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //判断是否为默认车辆
        if (activity.defaultToggle.isChecked()) {
            activity.IsDefault = 1;
        } else {
            activity.IsDefault = 0;
        }
        // A non-null UserVehicleId selects the update request.
        if (activity.UserVehicleId != null) {
            activity.submitUpdateVehicle(activity.UserVehicleId);
        } else {
            activity.submitAddVehicle();
        }
    }
}
