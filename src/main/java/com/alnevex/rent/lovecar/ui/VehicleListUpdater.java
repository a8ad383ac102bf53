/*
 * Applies a fetched vehicle list to the car detail page on the UI thread, choosing which prompt
 * and button to show from whether cars exist and whether checkEtFile is set.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import java.util.List;

// -- helper class: applies fetched vehicle list to headers, visibility and adapter
class VehicleListUpdater implements Runnable {

    final VehicleListCallback parent;
    private final List list;

    VehicleListUpdater(VehicleListCallback vehicleListCallback, List list) {
        this.parent = vehicleListCallback;
        this.list = list;
    }

    @Override // Runnable update headers and adapter
    public void run() {
        // VehicleListCallback posts only non-empty lists, so this branch is the one taken on that
        // path.
        if (this.list != null && this.list.size() > 0) {
            this.parent.activity.addCarText.setVisibility(View.GONE);
            // In record mode the button is relabelled to open the health record; in the other mode
            // it is hidden, because tapping a row already returns the car.
            if (this.parent.activity.checkEtFile != null) {
                this.parent.activity.etFileButton.setText("查看车辆健康档案");
                this.parent.activity.etFileButton.setVisibility(View.VISIBLE);
            } else {
                this.parent.activity.etFileButton.setVisibility(View.GONE);
            }
            this.parent.activity.carAdapter.setItems(this.list);
        } else if (this.parent.activity.checkEtFile == null) {
            // With no cars and checkEtFile null, the prompt and an add-car button appear; with
            // checkEtFile set and no cars, nothing changes.
            this.parent.activity.addCarText.setVisibility(View.VISIBLE);
            this.parent.activity.etFileButton.setText("添加车辆");
            this.parent.activity.etFileButton.setVisibility(View.VISIBLE);
        }
    }
}
