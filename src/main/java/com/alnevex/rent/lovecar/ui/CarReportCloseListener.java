/*
 * Click handler that ends the CarReportActivity it was given by calling finish on each tap.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

// 关闭Activity
class CarReportCloseListener implements View.OnClickListener {
    final CarReportActivity activity;

    CarReportCloseListener(CarReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
