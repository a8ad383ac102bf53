/*
 * Receives the coupon list for the select-coupon page and hands it to CouponListUpdateRunnable on
 * the UI thread. Errors are ignored, which leaves the list as it was.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取优惠券列表  回调
 */
class CouponListCallback2 extends ListHttpCallback<ResponseSelectCoupons> {
    final SelectCouponActivity activity;

    CouponListCallback2(SelectCouponActivity selectCouponActivity, Type type) {
        super(type);
        activity = selectCouponActivity;
    }

    @Override
    public void onBillError(int errCode, String msg, Object extra) {

    }

    @Override
    public void onItems(final List<ResponseSelectCoupons> items, Object extra) {
        // A null list is dropped, but an empty one still goes through so the runnable can show the
        // add-coupon prompt.
        if (items != null) {
            activity.runOnUiThread(new CouponListUpdateRunnable(this, items));
        }
    }
}
