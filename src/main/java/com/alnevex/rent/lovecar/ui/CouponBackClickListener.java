/*
 * Closes the coupon page when its back button is tapped, returning to whatever page sits below it
 * on the stack.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- click listener: back button on coupon page
class CouponBackClickListener implements View.OnClickListener {

    final MyCouponActivity activity;

    CouponBackClickListener(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
