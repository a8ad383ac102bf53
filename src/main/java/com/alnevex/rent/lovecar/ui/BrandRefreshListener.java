package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class BrandRefreshListener implements ListRefreshListener {
	final ChooseBrandActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	BrandRefreshListener(ChooseBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReset(RefreshableListView listView,
			ListHeaderView headerView) {
	}

	@Override
	public void onPulling(RefreshableListView listView,
			ListHeaderView headerView) {
	}

	/**
	 * Stores the header so BrandLoadMoreDelayTask can later pass it to finishRefresh. Then it
	 * restarts from page 1.
	 */
	@Override
	public void onRefresh(RefreshableListView listView,
			ListHeaderView headerView) {
		this.activity.headerView = headerView;
		activity.PageIndex = 1;
		this.activity.requestBrands();
	}
}
