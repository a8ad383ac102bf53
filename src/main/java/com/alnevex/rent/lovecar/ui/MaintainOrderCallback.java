/*
 * Handles the reply to the maintain-order creation request on the order confirm page. Success
 * shows a dismissable dialog whose MaintainOrderSuccessListener goes to the main page; an error
 * shows the server message without a listener, so the user stays on the page.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseCreateMaintainOrder;

// -- helper class: http callback handling creation of the maintain order
class MaintainOrderCallback extends HttpCallback {

    final OrderConfirmActivity activity;

    MaintainOrderCallback(OrderConfirmActivity orderConfirmActivity, Class cls) {
        super(cls);
        this.activity = orderConfirmActivity;
    }

    @Override // HttpCallback success shows success dialog via onOrderCreated
    public void res(Object t, Object extra) {
        // The cast relies on the Class given to the constructor producing a
        // ResponseCreateMaintainOrder.
        onOrderCreated((ResponseCreateMaintainOrder) t, extra);
    }

    public void onOrderCreated(ResponseCreateMaintainOrder responseCreateMaintainOrder,
            Object extra) {
        // The response's fields are not used; arrival alone counts as success.
        DialogManager.getInstance().showMessage("提示", "维修订单提交成功", true,
                new MaintainOrderSuccessListener(this), this.activity, "确定");
    }

    @Override // HttpCallback error shows dialog
    public void onBillError(int code, String message, Object extra) {
        DialogManager.getInstance().showMessage("提示", message, false, null, this.activity, null);
    }
}
