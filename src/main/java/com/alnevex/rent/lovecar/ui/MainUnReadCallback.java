/*
 * Receives the unread-message count and posts a MainUnReadUpdater with runOnUiThread, so the badge
 * view is only changed on the main thread. Errors are ignored and leave the badge as it was.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.msg.ResponseUnReadCount;

class MainUnReadCallback extends HttpCallback {
    final MainActivity activity;

    MainUnReadCallback(MainActivity owner, Class classType) {
        super(classType);
        this.activity = owner;
    }

    @Override
    public void res(Object entity, Object tag) {
        showUnReadCount((ResponseUnReadCount) entity, tag);
    }

    public void showUnReadCount(ResponseUnReadCount entity, Object tag) {
        activity.runOnUiThread(new MainUnReadUpdater(this, entity));
    }

    @Override
    public void onBillError(int errorCode, String errorMsg, Object data) {

    }

}
