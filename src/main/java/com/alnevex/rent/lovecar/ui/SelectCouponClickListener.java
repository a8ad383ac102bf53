/*
 * Opens the coupon picker and passes the activity's couponNos list, but only when the order
 * already has a CouponNO. When AppUtils.isEmpty reports CouponNO as empty, the click does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

import com.alnevex.nutil.comm.AppUtils;

class SelectCouponClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    SelectCouponClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isEmpty(activity.responseOrder.CouponNO)) {
            Intent intent = new Intent(activity, SelectCouponActivity.class);
            intent.putStringArrayListExtra("CouponList", activity.couponNos);
            activity.startActivity(intent);
        }
    }
}
