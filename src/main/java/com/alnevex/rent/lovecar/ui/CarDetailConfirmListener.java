package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

// -- click listener on my car detail: returns the first vehicle as result when checkEtFile is not set, then finishes
class CarDetailConfirmListener implements View.OnClickListener {

    final MyCarDetailActivity activity;

    CarDetailConfirmListener(MyCarDetailActivity myCarDetailActivity) {
        this.activity = myCarDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // A result is set only in picking mode (checkEtFile null) with at least one row. It
        // returns row 0, not selectedPosition.
        if (this.activity.checkEtFile == null && this.activity.carAdapter != null && this.activity.carAdapter.getCount() > 0) {
            Intent intent = new Intent();
            intent.putExtra("ResponseGetUserVehicles", (Serializable) this.activity.carAdapter.getItems().get(0));
            this.activity.setResult(0, intent);
        }
        // finish runs in every case. Without setResult, the caller gets the platform default.
        this.activity.finish();
    }
}
