/*
 * Handles the HTTP result of the prize claim from PrizesActivity. Success posts
 * ClaimSuccessRunnable to the UI thread, and a business error shows the returned text in a message
 * dialog while the activity stays open.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class ClaimPrizeCallback extends HttpCallback<Object> {
    final PrizesActivity activity;

    ClaimPrizeCallback(PrizesActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object res, Object extras) {
        activity.runOnUiThread(new ClaimSuccessRunnable(this));
    }

    @Override
    public void onBillError(int resCode, String text, Object o) {
        DialogManager.getInstance().showMessage("提示", text, false, null, activity, null);
    }
}
