/*
 * Shows the third main tab only when the saved login flag allows it.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alnevex.rent.lovecar.session.AppPreferences;

class MainTab2ClickListener implements OnClickListener {

    final MainActivity activity;

    MainTab2ClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // A flag of 0 opens UnLoginTipsActivity and leaves the current tab unchanged. Any other
        // value shows tab 2.
        if (AppPreferences.getInstance(activity).getFlag() == 0) {
            activity.startActivity(new Intent(activity, UnLoginTipsActivity.class));
        } else {
            activity.showTab(2);
        }
    }

}
