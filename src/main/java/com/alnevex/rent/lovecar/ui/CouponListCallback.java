/*
 * Receives the decoded coupon list for an order. When the list has at least one entry, it renders
 * the list on the UI thread through CouponTextUpdater.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseGetCouponDetails;

import java.lang.reflect.Type;
import java.util.List;

class CouponListCallback extends ListHttpCallback<ResponseGetCouponDetails> {

    final OrderDetailActivity activity;

    CouponListCallback(OrderDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onItems(List<ResponseGetCouponDetails> coupons, Object o1) {
        // A null or empty list changes nothing, so the coupon text keeps whatever it showed
        // before. Billing errors are ignored too.
        if (coupons != null && coupons.size() > 0) {
            activity.runOnUiThread(new CouponTextUpdater(this, coupons));
        }
    }

    @Override
    public void onBillError(int i, String s, Object o1) {

    }
}
