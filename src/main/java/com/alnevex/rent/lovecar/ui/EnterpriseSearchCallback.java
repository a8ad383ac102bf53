/*
 * Receives one page of enterprise search results for PrizeStoreActivity. On success it stores
 * TotalRecord and the page's items in the activity and posts RefreshEnterpriseListRunnable to bind
 * them. A null body or business error shows a message instead.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.activity.ResponseSearchActivityEnterprises;

class EnterpriseSearchCallback extends HttpCallback {
    final PrizeStoreActivity activity;

    EnterpriseSearchCallback(PrizeStoreActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object res, Object extras) {
        onEnterprisesLoaded((ResponseSearchActivityEnterprises) res, extras);
    }

    public void onEnterprisesLoaded(ResponseSearchActivityEnterprises list, Object o) {
        if (list != null) {
            activity.TotalRecord = list.TotalRecord;
            if (activity.enterpriseList != null && !activity.enterpriseList.isEmpty()) {
                activity.enterpriseList.clear();
            }
            // enterpriseList now holds only this page, and RefreshEnterpriseListRunnable uses
            // PageIndex to decide whether to replace or append it.
            activity.enterpriseList = list.Items;

            activity.runOnUiThread(new RefreshEnterpriseListRunnable(this));
        } else {
            // A null body shows this message only; PageIndex and the loading header are not
            // touched here.
            DialogManager.getInstance().showMessage("提示", "暂无该区域信息", false, null, activity, null);
        }
    }

    @Override
    public void onBillError(int resCode, String text, Object o) {
        // Rolls back the page and closes the header before the message, the same way the
        // timeout-cancel path does.
        OnTimeOutComfireCancel();
        DialogManager.getInstance().showMessage("提示", text, false, null, activity, null);
    }

    /**
     * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
     * load-more asks for the failed page again.
     */
    @Override
    public void OnTimeOutComfireCancel() {
        if (activity.PageIndex > 1) {
            activity.PageIndex--;
        }
        activity.listView.finishRefreshLater(activity.headerView);
    }
}
