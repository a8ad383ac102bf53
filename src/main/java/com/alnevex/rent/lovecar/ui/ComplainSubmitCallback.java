/*
 * Handles the result of a complaint submission. Success shows a confirmation dialog whose
 * ComplainSuccessDialogListener closes the screen; a server error appears as a toast with the
 * server's message.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class ComplainSubmitCallback extends HttpCallback<Object> {
    final ComplainSuggestActivity activity;

    ComplainSubmitCallback(ComplainSuggestActivity activity, Class<Object> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object responseObject, Object stackTag) {
        // The response body is ignored, so any successful reply counts as submitted.
        DialogManager.getInstance().showMessage("提示", "投诉建议提交成功", true, new ComplainSuccessDialogListener(this), activity, "确定");
    }

    /**
     * Errors are shown to the user; the screen stays open with the text still entered.
     */
    @Override
    public void onBillError(int httpStatus, String billMessage, Object stackTag) {
        DialogManager.getInstance().showToast(billMessage, activity);
    }
}
