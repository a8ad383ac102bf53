/*
 * Handles the enterprise search reply: it stores the total count, swaps in the new page of items
 * and hands the list update to the UI thread. A null reply shows a no-data dialog. An error first
 * rolls the page back and closes the header, then shows the server message.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;

class QueryEnterpriseSearchCallback extends HttpCallback {
	final QueryEnterpriseActivity queryActivity;

	QueryEnterpriseSearchCallback(QueryEnterpriseActivity activity, Class<?> cls) {
		super(cls);
		queryActivity = activity;
	}

	@Override
	public void res(Object result, Object obj) {
		onSearchResult((ResponseSearchEnterprises) result, obj);
	}

	public void onSearchResult(ResponseSearchEnterprises eps, Object _obj) {
		if (eps != null) {
			queryActivity.TotalRecord = eps.TotalRecord;
			// The old list is emptied, when it is non-null and holds rows, before any new page is
			// taken.
			if (queryActivity.companies != null && queryActivity.companies.isEmpty() == false) {
				queryActivity.companies.clear();
			}
			// When the search box is blank after trimming, eps.Items is not taken, so the update
			// task gets the emptied list.
			if (AppUtils.isEmpty(queryActivity.searchEdit.getText().toString().trim()) == false) {
				queryActivity.companies = eps.Items;
			}
			// 由UI线程来更新界面
			queryActivity.runOnUiThread(new QueryEnterpriseUpdateListRunnable(this));
		} else {
			DialogManager.getInstance().showMessage("提示", "暂无该区域信息", false, null,
					queryActivity, null);
		}
	}

	@Override
	public void onBillError(int status, String errMsg, Object _obj) {
		OnTimeOutComfireCancel();
		DialogManager.getInstance().showMessage("提示", errMsg, false, null, queryActivity,
				null);
	}

	/**
	 * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
	 * load-more asks for the failed page again.
	 */
	@Override
	public void OnTimeOutComfireCancel() {
		if (queryActivity.PageIndex > 1) {
			queryActivity.PageIndex--;
		}
		queryActivity.companyListView.finishRefreshLater(queryActivity.headerView);
	}
}
