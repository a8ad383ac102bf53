/*
 * On the UI thread, fills the coupon adapter with the loaded list, or shows the empty view.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseEnterpriseCoupons;

import java.util.List;

class CouponListUpdater implements Runnable {
    private final List coupons;
    final CouponListCallback callback;

    CouponListUpdater(CouponListCallback couponListCallback, List coupons) {
        callback = couponListCallback;
        this.coupons = coupons;
    }

    public void run() {
        // The list counts as empty when it is null, has no items, or its first item has an empty
        // coupon name. In that case the adapter is left as it is and only the empty view is shown.
        if (coupons == null || coupons.size() <= 0 || AppUtils.isEmpty(((ResponseEnterpriseCoupons) this.coupons.get(0)).CouponName)) {
            callback.companyCouponFragment.emptyView.setVisibility(0);
            return;
        }
        callback.companyCouponFragment.adapter.setItems(this.coupons);
        callback.companyCouponFragment.emptyView.setVisibility(8);
    }
}
