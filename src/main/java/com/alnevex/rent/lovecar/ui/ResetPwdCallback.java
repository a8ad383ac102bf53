/*
 * Handles the reply to the reset request sent by ForgetPwdSubmitListener. Success shows a toast
 * and closes the reset screen. Failure leaves the screen open and shows the server's error text in
 * a dialog.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class ResetPwdCallback extends HttpCallback<Object> {

    final ForgetPwdSubmitListener owner;

    ResetPwdCallback(ForgetPwdSubmitListener owner, Class<Object> classType) {
        super(classType);
        this.owner = owner;
    }

    @Override
    public void res(Object o2, Object o) {
        DialogManager.getInstance().showToast("重置密码成功", owner.activity);
        owner.activity.finish();
    }

    @Override
    public void onBillError(int errorCode, String errorMsg, Object data) {
        DialogManager.getInstance().showMessage("提示", errorMsg, false, null, owner.activity, null);
    }

}
