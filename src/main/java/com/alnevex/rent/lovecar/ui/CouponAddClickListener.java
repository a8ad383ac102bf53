/*
 * Opens the add-coupon page from the coupon list as a plain launch, leaving the coupon page on the
 * back stack beneath it.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

// -- click listener: add coupon button
class CouponAddClickListener implements View.OnClickListener {

    final MyCouponActivity activity;

    CouponAddClickListener(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, AddCouponActivity.class));
    }
}
