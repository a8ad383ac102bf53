/*
 * Handles the server reply to an add-coupon request. On success it shows a confirm dialog whose
 * listener closes the add-coupon page; on onBillError it shows the server's message in a dialog
 * with no listener.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

/**
 * 添加优惠券  回调
 */
class AddCouponCallback extends HttpCallback<Object> {
    final AddCouponActivity activity;

    AddCouponCallback(AddCouponActivity addCouponActivity, Class aClass) {
        super(aClass);
        activity = addCouponActivity;
    }

    @Override
    public void res(Object o, Object o1) {
        DialogManager.getInstance().showMessage("提示", "添加优惠券成功", true, new AddCouponSuccessDialogListener(this), activity, "确定");
    }

    @Override
    public void onBillError(int i, String s, Object o) {
        DialogManager.getInstance().showMessage("提示", s, false, null, activity, null);
    }
}
