/*
 * Appends refreshed coupons to the adapter without clearing it first, so new items are added after
 * those already shown.
 */
package com.alnevex.rent.lovecar.ui;

import java.util.List;

class RefreshCouponRunnable implements Runnable {
    final RefreshCouponCallback outer;
    private final List items;

    RefreshCouponRunnable(RefreshCouponCallback refreshCouponCallback, List items) {
        outer = refreshCouponCallback;
        this.items = items;
    }

    @Override
    public void run() {
        if (items != null && items.size() > 0) {
            outer.activity.couponAdapter.addItems(items);
        }
    }
}
