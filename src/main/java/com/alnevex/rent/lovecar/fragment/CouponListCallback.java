/*
 * Receives the parsed list of enterprise coupons for the company coupon fragment and posts a
 * CouponListUpdater to the UI thread. Errors are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseEnterpriseCoupons;

import java.lang.reflect.Type;
import java.util.List;

class CouponListCallback extends ListHttpCallback<ResponseEnterpriseCoupons> {
    final CompanyCouponFragment companyCouponFragment;

    CouponListCallback(CompanyCouponFragment companyCouponFragment, Type type) {
        super(type);
        this.companyCouponFragment = companyCouponFragment;
    }

    public void onItems(List<ResponseEnterpriseCoupons> models, Object otherInfo) {
        // The result is dropped when the fragment has no activity. A null or empty list is still
        // posted, so the updater can show the empty view.
        Activity activity = companyCouponFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CouponListUpdater(this, models));
        }
    }

    public void onBillError(int code, String msg, Object otherInfo) {
    }
}
