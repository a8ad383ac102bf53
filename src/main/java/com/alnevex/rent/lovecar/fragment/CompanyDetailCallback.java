/*
 * Receives the enterprise detail response for the company detail fragment and passes it to an
 * EnterpriseInfoUpdater on the UI thread. Errors are ignored. Nothing happens for a null response
 * or once the fragment has no activity.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseGetEnterprise;

class CompanyDetailCallback extends HttpCallback {
    final CompanyDetailFragment companyDetailFragment;

    CompanyDetailCallback(CompanyDetailFragment companyDetailFragment, Class cls) {
        super(cls);
        this.companyDetailFragment = companyDetailFragment;
    }

    /**
     * The untyped result is cast to the enterprise response before it is handled.
     */
    public void res(Object obj, Object obj2) {
        handleEnterprise((ResponseGetEnterprise) obj, obj2);
    }

    public void onBillError(int code, String msg, Object otherInfo) {
    }

    public void handleEnterprise(ResponseGetEnterprise model, Object otherInfo) {
        if (model != null) {
            Activity activity = companyDetailFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new EnterpriseInfoUpdater(this, model));
            }
        }
    }
}
