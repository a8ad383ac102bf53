/*
 * Pull-to-refresh handler for the rescue list: it saves the header so the reply can close it. It
 * restarts the search at page 1, so the update task replaces the list.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class RescueRefreshListener implements ListRefreshListener {
	final RescueActivity activity;

	RescueRefreshListener(RescueActivity activity) {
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
	public void onRefresh(RefreshableListView view, final ListHeaderView headerView) {
		activity.headerView = headerView;
		activity.PageIndex = 1;
		activity.searchRescueEnterprises();
	}
}
