package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseMyScoreComments;

// -- helper class: http callback that renders fetched evaluation comment pages
class EvaluateListCallback extends HttpCallback {

    final MyEvaluateActivity activity;

    EvaluateListCallback(MyEvaluateActivity myEvaluateActivity, Class cls) {
        super(cls);
        this.activity = myEvaluateActivity;
    }

    @Override // HttpCallback response forwarded to comment handling
    public void res(Object t, Object extra) {
        onCommentsLoaded((ResponseMyScoreComments) t, extra);
    }

    public void onCommentsLoaded(ResponseMyScoreComments responseMyScoreComments,
            Object extra) {
        // A null response does nothing, so the header is not finished on this path.
        if (responseMyScoreComments != null) {
            this.activity.TotalRecord = responseMyScoreComments.TotalRecord;
            if (!(this.activity.comments == null || this.activity.comments.isEmpty())) {
                this.activity.comments.clear();
            }
            // comments holds only the latest page. The updater decides between replace and append
            // from PageIndex.
            this.activity.comments = responseMyScoreComments.Items;
            this.activity.runOnUiThread(new EvaluateListUpdater(this));
        }
    }

    @Override // HttpCallback error shows dialog
    public void onBillError(int code, String message, Object extra) {
        OnTimeOutComfireCancel();
        // Errors show the message in a dialog.
        DialogManager.getInstance().showMessage("提示", message, false, null, this.activity, null);
    }

    /**
     * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
     * load-more asks for the failed page again.
     */
    @Override
    public void OnTimeOutComfireCancel() {
        if (this.activity.PageIndex > 1) {
            this.activity.PageIndex--;
        }
        this.activity.listView.finishRefreshLater(this.activity.headerView);
    }
}
