/*
 * Handles the pick-up-car HTTP reply. On success it shows a fixed message, and that dialog's
 * listener returns to MainActivity and finishes the order screen. On a billing error it shows the
 * server's resultDesc with a listener whose hooks do nothing, which leaves the user on the order.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class PickUpCarCallback extends HttpCallback<Object> {

    final OrderDetailActivity activity;

    PickUpCarCallback(OrderDetailActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object object, Object o1) {
        DialogManager.getInstance().showMessage("提示", "提车成功", true,
                new PickUpSuccessListener(this), activity, "确定");
    }

    @Override
    public void onBillError(int resultCode, String resultDesc, Object o1) {
        DialogManager.getInstance().showMessage("提示", resultDesc, true,
                new PickUpErrorDialogListener(this), activity, "确定");
    }

}
