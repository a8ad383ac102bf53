/*
 * Shows how a coupon claim turned out: a success message, or the server's error text on failure.
 * Both dialogs use CouponFetchDialogAction, so the coupon list is reloaded either way.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class CouponFetchResultCallback extends HttpCallback<Object> {
    final CouponFetchAction fetchAction;

    CouponFetchResultCallback(CouponFetchAction fetchAction, Class cls) {
        super(cls);
        this.fetchAction = fetchAction;
    }

    public void res(Object obj, Object otherInfo) {
        DialogManager.getInstance().showMessage("提示", "领取优惠券成功", true, new CouponFetchDialogAction(this), (BaseActivity) fetchAction.companyCouponFragment.getActivity(), "确定");
    }

    public void onBillError(int code, String msg, Object otherInfo) {
        // The message shown is the error text supplied with the failure.
        DialogManager.getInstance().showMessage("提示", msg, true, new CouponFetchDialogAction(this), (BaseActivity) fetchAction.companyCouponFragment.getActivity(), "确定");
    }
}
