/*
 * Finishes the order detail activity on click, with the same effect as BackButtonListener.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    CloseButtonListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
