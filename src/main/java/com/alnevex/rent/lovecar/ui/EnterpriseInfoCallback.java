/*
 * Receives enterprise details for CompanyInfoActivity and applies them on the UI thread through
 * EnterpriseInfoUpdater. A null response is ignored, and server errors are only logged, so the
 * page keeps its previous content and the user sees no message.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseGetEnterprise;

class EnterpriseInfoCallback extends HttpCallback<ResponseGetEnterprise> {
    final CompanyInfoActivity activity;

    EnterpriseInfoCallback(CompanyInfoActivity activity, Class<ResponseGetEnterprise> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(ResponseGetEnterprise responseGetEnterprise, Object o) {
        onEnterpriseLoaded(responseGetEnterprise, o);
    }

    public void onEnterpriseLoaded(ResponseGetEnterprise response, Object stackTag) {
        if (response != null) {
            activity.runOnUiThread(new EnterpriseInfoUpdater(this, response));
        }
    }

    @Override
    public void onBillError(int httpStatus, String billMessage, Object stackTag) {
        Logger.error("CompanyInfoActivity:" + billMessage);
    }
}
