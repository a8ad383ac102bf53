package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class QueryEnterpriseLoadMoreListener implements ListLoadMoreListener {
	final QueryEnterpriseActivity queryActivity;

	QueryEnterpriseLoadMoreListener(QueryEnterpriseActivity activity) {
		queryActivity = activity;
	}
	
	@Override
	public void onReset(RefreshableListView listView, ListHeaderView headerView)
	{
	}
	
	@Override
	public void onPulling(final RefreshableListView listView, final ListHeaderView headerView)
	{
	}	
	
	@Override
	public void onLoadMore(RefreshableListView view, final ListHeaderView headerView) {
		// Stored before the branch because both the search result and the delayed close read this
		// header.
		queryActivity.headerView = headerView;
		// The last page is TotalRecord / PageSize rounded up. For 45 records at 10 per page this
		// gives 5, so pages load while PageIndex is below 5; for 40 records it gives 4.
		if (queryActivity.PageIndex < (queryActivity.TotalRecord + queryActivity.PageSize - 1) / queryActivity.PageSize) {
			queryActivity.PageIndex++;
			queryActivity.searchEnterprises();
		} else {
			if (queryActivity.headerView != null) {
				// 停顿1秒钟后再关闭刷新
				queryActivity.companyListView.postDelayed(new QueryEnterpriseLoadMoreRetry(this), 1000);
			}
		}
	}
}
