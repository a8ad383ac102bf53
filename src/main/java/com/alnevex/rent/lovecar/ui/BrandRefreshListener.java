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
	public void onReset(RefreshableListView paramRefreshableListView,
			ListHeaderView paramVoFooterView) {
	}

	@Override
	public void onPulling(RefreshableListView paramRefreshableListView,
			ListHeaderView paramVoFooterView) {
	}

	/**
	 * Stores the header so BrandLoadMoreDelayTask can later pass it to finishRefresh. Then it
	 * restarts from page 1.
	 */
	@Override
	public void onRefresh(RefreshableListView paramRefreshableListView,
			ListHeaderView paramVoFooterView) {
		this.activity.headerView = paramVoFooterView;
		activity.PageIndex = 1;
		this.activity.requestBrands();
	}
}
