/*
 * Click handler that finishes PrizesActivity without setting a result or hiding the keyboard.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final PrizesActivity activity;

    CloseClickListener(PrizesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
