/*
 * Receives a refreshed coupon list and passes it to RefreshCouponRunnable on the UI thread. Errors
 * are ignored, which leaves the current list untouched.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 刷新优惠券列表  回调
 */
class RefreshCouponCallback extends ListHttpCallback<ResponseSelectCoupons> {
    final SelectCouponActivity activity;

    RefreshCouponCallback(SelectCouponActivity selectCouponActivity, Type type) {
        super(type);
        activity = selectCouponActivity;
    }

    @Override
    public void onBillError(int errCode, String msg, Object extra) {

    }

    @Override
    public void onItems(final List<ResponseSelectCoupons> items, Object extra) {
        // Null and empty lists are both dropped, so a refresh that returns no coupons leaves the
        // shown list as it is.
        if (items != null && items.size() > 0) {
            activity.runOnUiThread(new RefreshCouponRunnable(this, items));
        }
    }
}
