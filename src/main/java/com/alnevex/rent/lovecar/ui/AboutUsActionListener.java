/*
 * Click handler on the About Us screen that asks its activity to request the latest app
 * information.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class AboutUsActionListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsActionListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestLatestAppInfo();
    }
}
