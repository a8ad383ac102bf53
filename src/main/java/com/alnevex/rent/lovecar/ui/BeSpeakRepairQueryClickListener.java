/*
 * Click handler that has its BeSpeakRepairActivity request all cantons each time the view it is
 * set on is tapped.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class BeSpeakRepairQueryClickListener implements View.OnClickListener {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairQueryClickListener(BeSpeakRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestAllCantons();
    }
}
