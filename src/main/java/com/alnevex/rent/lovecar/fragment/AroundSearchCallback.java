package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;

/**
 * Handles an enterprise search. The refresh flag travels with the request and picks how the
 * results are shown.
 */
class AroundSearchCallback extends HttpCallback {
    final AroundFragment fragment;
    private final Boolean refresh;

    AroundSearchCallback(AroundFragment fragment, Class type, Boolean refresh) {
        super(type);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void res(Object response, Object holder) {
        handleEnterprises((ResponseSearchEnterprises) response, holder);
    }

    public void handleEnterprises(ResponseSearchEnterprises enterprises, Object holder) {
        // An empty search clears the selected company and then shows its empty result; a null
        // reply changes nothing else.
        if (enterprises == null || enterprises.TotalRecord <= 0) {
            fragment.companyInfo = null;
            if (enterprises == null) {
                return;
            }
        }
        // The record count is stored before the UI update is posted.
        fragment.TotalRecord = enterprises.TotalRecord;
        // The view changes must happen on the UI thread.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AroundSearchUpdateTask(this, refresh, enterprises));
        }
    }

    @Override
    public void onBillError(int returnCode, String errorMessage, Object holder) {
        DialogManager.getInstance().showToast(errorMessage, (BaseActivity) fragment.getActivity());
        OnTimeOutComfireCancel();
    }

    /**
     * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
     * load-more asks for the failed page again.
     */
    @Override
    public void OnTimeOutComfireCancel() {
        if (fragment.PageIndex > 1) {
            fragment.PageIndex--;
        }
        fragment.listView.finishRefreshLater(fragment.headerView);
    }
}
