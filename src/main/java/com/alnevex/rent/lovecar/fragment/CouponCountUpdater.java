/*
 * Shows the usable coupon count on the user fragment's badge when the count is above zero, and
 * hides the badge otherwise.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.coupon.ResponseMyCanUseCouponCount;

class CouponCountUpdater implements Runnable {
    private final ResponseMyCanUseCouponCount count;
    final CouponCountCallback callback;

    CouponCountUpdater(CouponCountCallback couponCountCallback, ResponseMyCanUseCouponCount count) {
        callback = couponCountCallback;
        this.count = count;
    }

    public void run() {
        if (count != null) {
            // A Count of 3 shows the text "3" with visibility 0 (VISIBLE). A count of 0, a
            // negative count or a null response sets visibility 8 (GONE).
            if (count.Count > 0) {
                callback.userFragment.couponCountText.setVisibility(0);
                callback.userFragment.couponCountText.setText(new StringBuilder(String.valueOf(count.Count)).toString());
                return;
            }
            callback.userFragment.couponCountText.setVisibility(8);
            return;
        }
        callback.userFragment.couponCountText.setVisibility(8);
    }
}
