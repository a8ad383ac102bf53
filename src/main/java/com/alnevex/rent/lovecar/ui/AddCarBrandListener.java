/*
 * Opens the brand picker when the brand row on the add-car page is tapped.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

// -- helper class: brand selection row listener opens brand picker
class AddCarBrandListener implements View.OnClickListener {

    final AddCarActivity activity;

    AddCarBrandListener(AddCarActivity addCarActivity) {
        this.activity = addCarActivity;
    }

    @Override
    public void onClick(View v) {
        // Launched for a result with request code 0, so the picker's answer returns to the add-car
        // page's result handler under that code.
        this.activity.startActivityForResult(new Intent(this.activity, ChooseBrandActivity.class), 0);
    }
}
