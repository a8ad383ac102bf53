/*
 * Checks cbUnionPay and clears cbAlipay and cbWeixin. Together with the two sibling listeners,
 * this makes the three boxes act as a single choice.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class PayTypeThirdClickListener implements View.OnClickListener {

    final OrderPayActivity activity;

    PayTypeThirdClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cbAlipay.setChecked(false);
        activity.cbWeixin.setChecked(false);
        activity.cbUnionPay.setChecked(true);
    }
}
