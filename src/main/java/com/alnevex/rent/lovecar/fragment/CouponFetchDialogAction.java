/*
 * Reloads the company coupon list when the claim-result dialog calls its onPause hook, so the list
 * reflects the claim.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.base.callback.BaseCallback;

class CouponFetchDialogAction extends BaseCallback {
    final CouponFetchResultCallback resultCallback;

    CouponFetchDialogAction(CouponFetchResultCallback couponFetchResultCallback) {
        this.resultCallback = couponFetchResultCallback;
    }

    public void onStart() {
    }

    public void onPause() {
        resultCallback.fetchAction.companyCouponFragment.loadCoupons();
    }
}
