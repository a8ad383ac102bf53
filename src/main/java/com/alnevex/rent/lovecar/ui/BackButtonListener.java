/*
 * Closes the order detail screen on click by finishing its activity, without setting a result.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    BackButtonListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
