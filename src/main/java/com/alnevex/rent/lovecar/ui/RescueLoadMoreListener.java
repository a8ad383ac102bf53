/*
 * Loads the next page of rescue enterprises when the list is pulled up. Past the last page, it
 * closes the header after a one-second pause.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class RescueLoadMoreListener implements ListLoadMoreListener {
	final RescueActivity activity;

	RescueLoadMoreListener(RescueActivity activity) {
		this.activity = activity;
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
		// Saved so the update task, the error path or the delayed close can finish this header.
		activity.headerView = headerView;
		// Same page limit as the enterprise query. For 25 records at 10 per page this gives (25 +
		// 9) / 10 = 3.
		if (activity.PageIndex < (activity.TotalRecord + activity.PageSize - 1) / activity.PageSize) {
			activity.PageIndex++;
			activity.searchRescueEnterprises();
		} else {
			if (activity.headerView != null) {
				// 停顿1秒钟后再关闭刷新
				activity.businessListView.postDelayed(new RescueLoadMoreRetry(this), 1000);
			}
		}
	}
}
