package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.msg.ResponseMyMsgs;

// -- helper class: http callback that renders fetched message pages
class MessageListCallback extends HttpCallback {

    final MyMessageActivity activity;

    MessageListCallback(MyMessageActivity myMessageActivity, Class cls) {
        super(cls);
        this.activity = myMessageActivity;
    }

    @Override // HttpCallback response forwarded to message handling
    public void res(Object t, Object extra) {
        onMsgsLoaded((ResponseMyMsgs) t, extra);
    }

    public void onMsgsLoaded(ResponseMyMsgs responseMyMsgs, Object extra) {
        // A null response does nothing, so the header is not finished on this path.
        if (responseMyMsgs != null) {
            this.activity.TotalRecord = responseMyMsgs.TotalRecord;
            if (!(this.activity.messages == null || this.activity.messages.isEmpty())) {
                this.activity.messages.clear();
            }
            // messages holds only the latest page. The updater decides between replace and append
            // from PageIndex.
            this.activity.messages = responseMyMsgs.Items;
            this.activity.runOnUiThread(new MessageListUpdater(this));
        }
    }

    @Override // HttpCallback error shown as a toast
    public void onBillError(int code, String message, Object extra) {
        DialogManager.getInstance().showToast(message, this.activity);
        OnTimeOutComfireCancel();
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
