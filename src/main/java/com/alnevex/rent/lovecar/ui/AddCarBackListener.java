package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- click listener: back button on add car page
class AddCarBackListener implements View.OnClickListener {

    final AddCarActivity activity;

    AddCarBackListener(AddCarActivity addCarActivity) {
        this.activity = addCarActivity;
    }

    @Override
    public void onClick(View v) {
        // Closes the add-car page without setting a result.
        this.activity.finish();
    }
}
