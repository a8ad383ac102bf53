package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseScoreItems;

import java.lang.reflect.Type;
import java.util.List;

// -- helper class: http callback that applies fetched score items to the adapter
class ScoreItemsCallback extends ListHttpCallback<ResponseScoreItems> {

    final OrderCommentActivity activity;

    ScoreItemsCallback(OrderCommentActivity orderCommentActivity, Type type) {
        super(type);
        this.activity = orderCommentActivity;
    }

    @Override // ListHttpCallback - posts score items to updater on UI thread
    public void onItems(List<ResponseScoreItems> list, Object obj) {
        // A null or empty list posts nothing, leaving scores unchanged. The update runs on the UI
        // thread.
        if (list != null && list.size() > 0) {
            this.activity.runOnUiThread(new ScoreItemsUpdater(this, list));
        }
    }

    @Override
    public void onBillError(int i, String str, Object obj) {
    }
}
