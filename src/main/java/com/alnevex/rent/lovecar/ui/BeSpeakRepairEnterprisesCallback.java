/*
 * Handles the enterprise search reply. res passes the parsed ResponseSearchEnterprises to
 * showEnterprises, which stores the total count, replaces the activity's companies with this
 * page's items and posts BeSpeakRepairEnterprisesUiUpdater to the UI thread. A null reply only
 * shows a "暂无该区域信息" message. A bill error first rolls back through OnTimeOutComfireCancel, then
 * shows the server message.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;

class BeSpeakRepairEnterprisesCallback extends HttpCallback {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairEnterprisesCallback(BeSpeakRepairActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object res, Object extra) {
        showEnterprises((ResponseSearchEnterprises) res, extra);
    }

    /**
     *
     * @param t
     *            企业数据对象
     * @param extra
     */
    public void showEnterprises(ResponseSearchEnterprises t, Object extra) {
        if (t != null) {
            this.activity.TotalRecord = t.TotalRecord;
            if (!(this.activity.companies == null || this.activity.companies.isEmpty())) {
                this.activity.companies.clear();
            }
            // companies now holds only this page; the updater decides whether it replaces or
            // extends the adapter content.
            this.activity.companies = t.Items;
            this.activity.runOnUiThread(new BeSpeakRepairEnterprisesUiUpdater(this));
            return;
        }
        DialogManager.getInstance().showMessage("提示", "暂无该区域信息", false, null, this.activity, null);
    }

    @Override
    public void onBillError(int errorCode, String message, Object extra) {
        OnTimeOutComfireCancel();
        DialogManager.getInstance().showMessage("提示", message, false, null, this.activity, null);
    }

    /**
     * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
     * load-more asks for the failed page again.
     */
    @Override
    public void OnTimeOutComfireCancel() {
        // Example: a failed page 3 sets PageIndex back to 2, while a failed page 1 stays at 1,
        // never 0.
        if (this.activity.PageIndex > 1) {
            this.activity.PageIndex--;
        }
        this.activity.companyList.finishRefreshLater(this.activity.headerView);
    }
}
