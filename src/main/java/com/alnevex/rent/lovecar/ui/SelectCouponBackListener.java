/*
 * Back button handler for the select-coupon page; a click finishes the activity without setting a
 * result.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
 * 选择优惠券页  返回按钮事件监听器 返回上一页
 */
class SelectCouponBackListener implements View.OnClickListener {
    final SelectCouponActivity activity;

    SelectCouponBackListener(SelectCouponActivity selectCouponActivity) {
        activity = selectCouponActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
