/*
 * Receives the result of submitting a comment. On success a dialog confirms it, and its
 * AddEvaluateSuccessListener closes the page; on onBillError the server's message is shown in a
 * dialog that leaves the page open.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

/**
* 评论提交 回调
*/
class AddEvaluateCallback extends HttpCallback<Object> {
    final AddEvaluateActivity activity;

    AddEvaluateCallback(AddEvaluateActivity addEvaluateActivity, Class aClass) {
        super(aClass);
        activity = addEvaluateActivity;
    }

    @Override
    public void res(Object o, Object extra) {
        DialogManager.getInstance().showMessage("提示", "评论提交成功", true, new AddEvaluateSuccessListener(this), activity, "确定");
    }

    @Override
    public void onBillError(int errCode, String msg, Object extra) {
        DialogManager.getInstance().showMessage("提示", msg, false, null, activity, null);
    }
}
