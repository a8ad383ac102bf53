/*
 * Decides what the car-record button on the car detail page does: with checkEtFile set it opens
 * the vehicle report for the selected car, otherwise it opens the add-car page.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

// -- click listener: car record button (opens report or add-car page depending on state)
class CarRecordClickListener implements View.OnClickListener {

    final MyCarDetailActivity activity;

    CarRecordClickListener(MyCarDetailActivity myCarDetailActivity) {
        this.activity = myCarDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // A non-null checkEtFile puts the page in record-viewing mode; null leaves it in the mode
        // where tapping a row returns a car.
        if (this.activity.checkEtFile != null) {
            // A missing or empty adapter shows a short toast and stops, because there is no car to
            // hand to the report.
            if (this.activity.carAdapter == null || this.activity.carAdapter.getCount() <= 0) {
                Toast.makeText(this.activity, "暂无车辆档案信息", 0).show();
                return;
            }
            Intent intent = new Intent(this.activity, VehicleReportActivity.class);
            // selectedPosition must be a valid index into the adapter's items; the car travels
            // under the "ResponseGetUserVehicles" key.
            intent.putExtra("ResponseGetUserVehicles", (ResponseGetUserVehicles) this.activity.carAdapter.getItems().get(this.activity.selectedPosition));
            this.activity.startActivity(intent);
            return;
        }
        this.activity.startActivity(new Intent(this.activity, AddCarActivity.class));
    }
}
