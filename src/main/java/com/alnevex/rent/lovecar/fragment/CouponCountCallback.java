/*
 * Receives the usable coupon count for the user fragment and posts a CouponCountUpdater to the UI
 * thread. Errors are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseMyCanUseCouponCount;

class CouponCountCallback extends HttpCallback {
    final UserFragment userFragment;

    CouponCountCallback(UserFragment userFragment, Class cls) {
        super(cls);
        this.userFragment = userFragment;
    }

    public void res(Object obj, Object obj2) {
        handleCouponCount((ResponseMyCanUseCouponCount) obj, obj2);
    }

    public void onBillError(int code, String msg, Object otherInfo) {
    }

    public void handleCouponCount(ResponseMyCanUseCouponCount count, Object otherInfo) {
        // A fragment with no activity drops the result. A null count is still posted, and the
        // updater hides the badge for it.
        Activity activity = userFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CouponCountUpdater(this, count));
        }
    }
}
