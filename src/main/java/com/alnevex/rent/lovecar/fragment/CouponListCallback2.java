/*
 * Receives the usable-coupon reply for CouponAllFragment and writes it into the fragment's shared
 * paging state: TotalRecord and coupons, or PageIndex on failure. A reply is stored wherever the
 * callback runs. CouponListUpdater2 is then posted to the UI thread to push the list into the
 * adapter and close the pull header. A bill error toasts the server message and then takes the
 * same rollback path as a timeout cancel.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseMyCanUseCoupon;

class CouponListCallback2 extends HttpCallback {
    final CouponAllFragment fragment;

    CouponListCallback2(CouponAllFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void res(Object data, Object extra) {
        handleCouponResponse((ResponseMyCanUseCoupon) data, extra);
    }

    @Override
    public void onBillError(int errorcode, String errormsg, Object extra) {
        DialogManager.getInstance().showToast(errormsg, (BaseActivity) fragment.getActivity());
        OnTimeOutComfireCancel();
    }

    /**
     * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
     * load-more asks for the failed page again.
     */
    @Override
    public void OnTimeOutComfireCancel() {
        if (fragment.PageIndex > 1) {
            fragment.PageIndex--;
        }
        fragment.listView.finishRefreshLater(fragment.headerView);
    }

    public void handleCouponResponse(ResponseMyCanUseCoupon data, Object extra) {
        if (data == null)
            return;
        fragment.TotalRecord = data.TotalRecord;
        if (fragment.coupons != null && !fragment.coupons.isEmpty()) {
            fragment.coupons.clear();
        }
        fragment.coupons = data.Items;
        Activity activity = fragment.getActivity();
        // With the fragment detached, the new data is still kept, but nothing is drawn and the
        // header stays open.
        if (activity != null) {
            activity.runOnUiThread(new CouponListUpdater2(this));
        }
    }
}
