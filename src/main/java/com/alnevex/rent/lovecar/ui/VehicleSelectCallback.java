/*
 * Handles taps on vehicle rows in the car detail list. A tap moves the adapter's checked mark and
 * records selectedPosition; when checkEtFile is null, the tapped vehicle is returned as the page's
 * result and the page closes. Long presses go to an empty hook.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

// -- helper class: callback fired when a vehicle row is selected in the adapter
class VehicleSelectCallback implements ItemClickListener {

    final MyCarDetailActivity activity;

    VehicleSelectCallback(MyCarDetailActivity myCarDetailActivity) {
        this.activity = myCarDetailActivity;
    }

    @Override // ItemClickListener pick-vehicle callback
    public void onItemClick(int i, Object obj) {
        selectVehicle(i, (ResponseGetUserVehicles) obj);
    }

    @Override // ItemClickListener select-vehicle callback
    public void onItemLongClick(int i, Object obj) {
        onVehicleChanged(i, (ResponseGetUserVehicles) obj);
    }

    public void onVehicleChanged(int i, ResponseGetUserVehicles responseGetUserVehicles) {
    }

    public void selectVehicle(int i, ResponseGetUserVehicles responseGetUserVehicles) {
        // The adapter is redrawn only when the selection changes, so tapping the already checked
        // row skips the refresh.
        if (i != this.activity.selectedPosition) {
            this.activity.carAdapter.setCheckedPosition(i);
            this.activity.carAdapter.notifyDataSetChanged();
        }
        // CarRecordClickListener reads selectedPosition to choose the car it passes to the report
        // page.
        this.activity.selectedPosition = i;
        if (this.activity.checkEtFile == null) {
            Intent intent = new Intent();
            intent.putExtra("ResponseGetUserVehicles", responseGetUserVehicles);
            // Result code 0 equals Activity.RESULT_CANCELED; the vehicle travels in the
            // "ResponseGetUserVehicles" extra whatever the code.
            this.activity.setResult(0, intent);
            this.activity.finish();
        }
    }
}
