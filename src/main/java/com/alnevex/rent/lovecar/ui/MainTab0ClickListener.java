/*
 * Switches the main screen to its first tab. Unlike the other main-tab listeners, it checks no
 * login flag.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

class MainTab0ClickListener implements OnClickListener {

    final MainActivity activity;

    MainTab0ClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.showTab(0);
    }

}
