/*
 * Applies one page of rescue enterprises on the UI thread: page 1 replaces the list and later
 * pages append. It then draws markers for this page and closes any open pull header.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;

class RescueEnterpriseUpdateRunnable implements Runnable {
	final RescueEnterpriseSearchCallback callback;
	private final ResponseSearchEnterprises enterprises;

	RescueEnterpriseUpdateRunnable(RescueEnterpriseSearchCallback callback, ResponseSearchEnterprises enterprises) {
		this.callback = callback;
		this.enterprises = enterprises;
	}

	@Override
	public void run() {
		if (callback.activity.PageIndex == 1) {
			callback.activity.businessAdapter.setItems(enterprises.Items);
		} else {
			callback.activity.businessAdapter.addItems(enterprises.Items);
			callback.activity.businessAdapter.notifyDataSetChanged();
		}
		// Passed only the items of this reply, not the whole accumulated list.
		callback.activity.showCompanyMarkers(enterprises.Items);

		// 刷新列表
		if (callback.activity.headerView != null) {
			callback.activity.businessListView.finishRefresh(
					callback.activity.businessListView, callback.activity.headerView);
		}
	}
}
