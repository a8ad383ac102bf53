/*
 * Handles the prize-details response for PrizesActivity. Results, even a null body, go to
 * BindPrizesRunnable on the UI thread. A business error shows a dialog whose NavigateToMainAction
 * leaves for MainActivity.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.activity.ResponseGetActivityPrizes;

class PrizeFetchCallback extends HttpCallback {
    final PrizesActivity activity;

    PrizeFetchCallback(PrizesActivity activity, Class res) {
        super(res);
        this.activity = activity;
    }

    @Override
    public void res(Object res, Object extras) {
        onPrizesLoaded((ResponseGetActivityPrizes) res, extras);
    }

    public void onPrizesLoaded(ResponseGetActivityPrizes items, Object o) {
        activity.runOnUiThread(new BindPrizesRunnable(this, items));
    }

    @Override
    public void onBillError(int resCode, String text, Object o) {
        // The "" + prefix turns a null text into "null" instead of passing null on.
        DialogManager.getInstance().showMessage("提示", "" + text, true, new NavigateToMainAction(this), activity, "确定");
    }
}
