/*
 * Opens MyCarActivity from the profile screen with no extras and without waiting for a result.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

class MyCarClickListener implements View.OnClickListener {

    final PersonInfoActivity activity;

    MyCarClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MyCarActivity.class);
        activity.startActivity(intent);
    }
}
