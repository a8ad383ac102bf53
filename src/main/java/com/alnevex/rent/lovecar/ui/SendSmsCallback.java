/*
 * Handles the password-reset SMS request sent by SendSmsClickListener. The server's Interval
 * becomes the countdown length, and SendSmsSuccessUpdater then disables the button and starts the
 * countdown on the UI thread. Errors show the server's message in a dialog.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseRegisterSMS;

class SendSmsCallback extends HttpCallback<ResponseRegisterSMS> {
    final SendSmsClickListener callback;

    SendSmsCallback(SendSmsClickListener callback, Class<ResponseRegisterSMS> clazz) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void res(ResponseRegisterSMS responseRegisterSMS, Object o) {
        onSmsSent(responseRegisterSMS, o);
    }

    public void onSmsSent(ResponseRegisterSMS response, Object stackTag) {
        // countdownSeconds is set before the runnable is posted, so the first tick sees the full
        // interval. For example, Interval 60 makes the button show 59S one second later.
        callback.activity.countdownSeconds = response.Interval;
        callback.activity.runOnUiThread(new SendSmsSuccessUpdater(this));
    }

    @Override
    public void onBillError(int httpStatus, String billMessage, Object stackTag) {
        DialogManager.getInstance().showMessage("提示", billMessage, false, null, callback.activity, null);
    }
}
