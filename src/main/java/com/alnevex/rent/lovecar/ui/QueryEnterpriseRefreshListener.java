/*
 * Pull-to-refresh handler for the enterprise list: it restarts the query at page 1, so the update
 * task replaces the list rather than appending.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class QueryEnterpriseRefreshListener implements ListRefreshListener {
	final QueryEnterpriseActivity queryActivity;

	QueryEnterpriseRefreshListener(QueryEnterpriseActivity activity) {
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
	public void onRefresh(RefreshableListView view, final ListHeaderView headerView) {
		// Saved so the update task or the error path can close this header when the request ends.
		queryActivity.headerView = headerView;
		queryActivity.PageIndex = 1;
		queryActivity.searchEnterprises();
	}
}
