/*
 * Click handler that closes the CarReportActivity it holds by calling finish.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class CarReportBackListener implements View.OnClickListener {
    final CarReportActivity activity;

    CarReportBackListener(CarReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
