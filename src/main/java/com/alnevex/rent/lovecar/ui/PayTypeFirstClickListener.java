/*
 * Checks cbAlipay and clears cbWeixin and cbUnionPay. Together with the two sibling listeners,
 * this makes the three boxes act as a single choice.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class PayTypeFirstClickListener implements View.OnClickListener {

    final OrderPayActivity activity;

    PayTypeFirstClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cbAlipay.setChecked(true);
        activity.cbWeixin.setChecked(false);
        activity.cbUnionPay.setChecked(false);
    }
}
