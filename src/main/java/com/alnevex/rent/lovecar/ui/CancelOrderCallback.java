/*
 * Handles the cancel-order HTTP reply for OrderDetailActivity. On success it shows a fixed
 * confirmation, and that dialog's listener finishes the screen. On a billing error it shows the
 * server's message with a listener whose hooks do nothing, so the user stays on the order.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class CancelOrderCallback extends HttpCallback<Object> {

    final OrderDetailActivity activity;

    CancelOrderCallback(OrderDetailActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object obj, Object obj1) {
        DialogManager.getInstance().showMessage("提示", "取消订单成功", true,
                new CancelOrderSuccessListener(this), activity, "确定");
    }

    @Override
    public void onBillError(int i, String s, Object obj1) {
        DialogManager.getInstance().showMessage("提示", s, true,
                new CancelErrorDialogListener(this), activity, "确定");
    }
}
