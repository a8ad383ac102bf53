/*
 * Click handler holding a PrizeStoreActivity; each click calls its loadCantons method, and it
 * keeps no state of its own.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {
    private final PrizeStoreActivity activity;

    ActivityActionClickListener(PrizeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCantons();
    }
}
