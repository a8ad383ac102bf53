/*
 * Starts the add-car page from the car detail page as a plain launch, so no result comes back and
 * the detail page stays below it on the back stack.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

// -- click listener: add car button on my car detail
class AddCarClickListener implements View.OnClickListener {

    final MyCarDetailActivity activity;

    AddCarClickListener(MyCarDetailActivity myCarDetailActivity) {
        this.activity = myCarDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, AddCarActivity.class));
    }
}
