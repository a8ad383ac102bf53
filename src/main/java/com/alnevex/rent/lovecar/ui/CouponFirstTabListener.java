package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- click listener: first tab of the coupon filter
class CouponFirstTabListener implements View.OnClickListener {

    final MyCouponActivity activity;

    CouponFirstTabListener(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    @Override
    public void onClick(View v) {
        // Tab index 0. CouponSecondTabListener passes 1.
        this.activity.showTab(0);
    }
}
