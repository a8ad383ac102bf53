/*
 * Receives the captcha image info for ForgetPwdActivity and hands it to CheckCodeImgUpdater on the
 * UI thread, which stores the picture id and loads the image. A server error is shown in a dialog
 * carrying the server's message.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.pic.ResponseGetCheckCodeImgInfo;

class CheckCodeImgCallback extends HttpCallback<ResponseGetCheckCodeImgInfo> {
    final ForgetPwdActivity activity;

    CheckCodeImgCallback(ForgetPwdActivity activity, Class<ResponseGetCheckCodeImgInfo> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(ResponseGetCheckCodeImgInfo responseGetCheckCodeImgInfo, Object o) {
        onCheckCodeLoaded(responseGetCheckCodeImgInfo, o);
    }

    public void onCheckCodeLoaded(ResponseGetCheckCodeImgInfo response, Object stackTag) {
        // The response goes to the UI thread as received; CheckCodeImgUpdater reads its fields
        // directly.
        activity.runOnUiThread(new CheckCodeImgUpdater(this, response));
    }

    @Override
    public void onBillError(int httpStatus, String billMessage, Object stackTag) {
        DialogManager.getInstance().showMessage("提示", billMessage, false, null, activity, null);
    }
}
