/*
 * Handles the follow-enterprise request. On success, FollowEnterpriseSuccess reloads the page and
 * confirms on the UI thread; a server error is shown in a dialog with the server's message.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class FollowEnterpriseCallback extends HttpCallback<Object> {
    final CompanyInfoActivity activity;

    FollowEnterpriseCallback(CompanyInfoActivity activity, Class<Object> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object responseGetSerials, Object stackTag) {
        activity.runOnUiThread(new FollowEnterpriseSuccess(this));
    }

    @Override
    public void onBillError(int httpStatus, String billMessage, Object stackTag) {
        DialogManager.getInstance().showMessage("提示", billMessage, false, null, activity, null);
    }
}
