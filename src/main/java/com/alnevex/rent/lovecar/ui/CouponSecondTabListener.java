package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- click listener: second tab of the coupon filter
class CouponSecondTabListener implements View.OnClickListener {

    final MyCouponActivity activity;

    CouponSecondTabListener(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    @Override
    public void onClick(View v) {
        // Tab index 1. CouponFirstTabListener passes 0.
        this.activity.showTab(1);
    }
}
