/*
 * Checks cbWeixin and clears cbAlipay and cbUnionPay. Together with the two sibling listeners,
 * this makes the three boxes act as a single choice.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class PayTypeSecondClickListener implements View.OnClickListener {

    final OrderPayActivity activity;

    PayTypeSecondClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cbAlipay.setChecked(false);
        activity.cbWeixin.setChecked(true);
        activity.cbUnionPay.setChecked(false);
    }
}
