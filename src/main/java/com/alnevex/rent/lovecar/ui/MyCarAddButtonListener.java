/*
 * Opens AddCarActivity from the my-car screen when clicked. MyCarActivity is not finished and
 * stays open beneath it.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyCarAddButtonListener implements OnClickListener {

    final MyCarActivity activity;

    MyCarAddButtonListener(MyCarActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddCarActivity.class));
    }


}
