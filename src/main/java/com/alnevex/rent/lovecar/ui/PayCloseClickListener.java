/*
 * Closes the payment screen on click by finishing OrderPayActivity without setting a result.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class PayCloseClickListener implements View.OnClickListener {

    final OrderPayActivity activity;

    PayCloseClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
