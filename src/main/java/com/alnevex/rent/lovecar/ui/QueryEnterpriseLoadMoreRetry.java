/*
 * Delayed task that the enterprise load-more listener posts when no pages remain; it closes the
 * pull header saved on the query activity.
 */
package com.alnevex.rent.lovecar.ui;

class QueryEnterpriseLoadMoreRetry implements Runnable {
	final QueryEnterpriseLoadMoreListener loadMoreListener;

	QueryEnterpriseLoadMoreRetry(QueryEnterpriseLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	@Override
	public void run() {
		loadMoreListener.queryActivity.companyListView.finishRefresh(loadMoreListener.queryActivity.companyListView,
				loadMoreListener.queryActivity.headerView);
	}
}
