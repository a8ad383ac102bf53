/*
 * Handles the reply to creating a maintenance order from OrderConfirmActivity. On success it casts
 * the body to ResponseCreateUpKeepOrder and shows a fixed message whose listener returns to
 * MainActivity. The response fields are never read.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseCreateUpKeepOrder;

class UpKeepOrderCallback extends HttpCallback {

    final OrderConfirmActivity activity;

    UpKeepOrderCallback(OrderConfirmActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object o, Object o1) {
        ResponseCreateUpKeepOrder upKeepOrder = (ResponseCreateUpKeepOrder) o;
        handleResponse(upKeepOrder, o1);
    }

    public void handleResponse(ResponseCreateUpKeepOrder upKeepOrder, Object o1) {
        DialogManager.getInstance().showMessage("提示", "养护订单提交成功",
                true, new ConfirmSuccessListener(this), activity, "确定");
    }

    @Override
    public void onBillError(int resultCode, String resultDesc, Object o1) {
        // Errors show the server's resultDesc with a null callback and null button text, so
        // nothing follows when the message is dismissed.
        DialogManager.getInstance().showMessage("提示", resultDesc,
                false, null, activity, null);
    }
}
