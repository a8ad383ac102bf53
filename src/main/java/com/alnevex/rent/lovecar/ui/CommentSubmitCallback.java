/*
 * Reports the result of the comment submit request in a dialog on the comment page: success
 * continues through CommentSuccessDialogListener, while a billing error shows the server's message
 * with a listener that does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

// -- helper class: http callback for submitting the comment (success/error dialogs)
class CommentSubmitCallback extends HttpCallback<Object> {

    final OrderCommentActivity activity;

    CommentSubmitCallback(OrderCommentActivity orderCommentActivity, Class cls) {
        super(cls);
        this.activity = orderCommentActivity;
    }

    @Override // HttpCallback success shows alert dialog
    public void res(Object t, Object extra) {
        // The response body is not read; arrival of a response alone counts as success.
        DialogManager.getInstance().showMessage("提示", "评论提交成功", true, new CommentSuccessDialogListener(this), this.activity, "确定");
    }

    @Override
    public void onBillError(int code, String message, Object extra) {
        DialogManager.getInstance().showMessage("提示", message, true, new CommentErrorDialogListener(this), this.activity, "确定");
    }
}
