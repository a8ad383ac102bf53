/*
 * UI-thread step after a successful follow. It requests the enterprise details again, instead of
 * changing IsCollect locally, then shows a confirmation dialog.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;

class FollowEnterpriseSuccess implements Runnable {
    final FollowEnterpriseCallback callback;

    FollowEnterpriseSuccess(FollowEnterpriseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.requestEnterprise();
        DialogManager.getInstance().showMessage("提示", "关注企业成功", false, null, callback.activity, null);
    }
}
