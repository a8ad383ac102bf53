/*
 * Applies the latest enterprise page to the list on the UI thread: page 1 replaces the adapter's
 * items and later pages are appended. It then closes any open pull header and shows the back view
 * only when TotalRecord is 0 or below.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class QueryEnterpriseUpdateListRunnable implements Runnable {
	final QueryEnterpriseSearchCallback searchCallback;

	QueryEnterpriseUpdateListRunnable(QueryEnterpriseSearchCallback searchCallback) {
		this.searchCallback = searchCallback;
	}

	@Override
	public void run() {
		// Page 1 comes from a refresh or a first search, so it must not keep rows from an earlier
		// query.
		if (searchCallback.queryActivity.PageIndex == 1) {
			searchCallback.queryActivity.companyAdapter.setItems(searchCallback.queryActivity.companies);
		} else {
			// 刷新列表
			searchCallback.queryActivity.companyAdapter.addItems(searchCallback.queryActivity.companies);
			searchCallback.queryActivity.companyAdapter.notifyDataSetChanged();
		}

		if (searchCallback.queryActivity.headerView != null) {
			searchCallback.queryActivity.companyListView.finishRefresh(
					searchCallback.queryActivity.companyListView, searchCallback.queryActivity.headerView);
		}

		if (searchCallback.queryActivity.TotalRecord > 0) {
			searchCallback.queryActivity.listBackView.setVisibility(View.GONE);
		} else {
			searchCallback.queryActivity.listBackView.setVisibility(View.VISIBLE);
		}
	}
}
