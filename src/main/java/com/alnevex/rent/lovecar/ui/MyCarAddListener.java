/*
 * Starts AddCarActivity from MyCarActivity on click, with no extras and without asking for a
 * result. The list screen keeps running.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyCarAddListener implements OnClickListener {

    final MyCarActivity activity;

    MyCarAddListener(MyCarActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddCarActivity.class));
    }


}
