/*
 * Handles pull-up loading for the brand list in ChooseBrandActivity. Each load-more event either
 * advances the activity's PageIndex and asks it to fetch brands, or, on the last page, schedules
 * BrandLoadMoreDelayTask to close the indicator. Reset and pulling events are ignored.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class BrandLoadMoreListener implements ListLoadMoreListener {
	final ChooseBrandActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	BrandLoadMoreListener(ChooseBrandActivity activity) {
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

	@Override
	public void onLoadMore(RefreshableListView listView,
			ListHeaderView headerView) {
		// Kept on the activity so BrandLoadMoreDelayTask can later pass it to finishRefresh.
		this.activity.headerView = headerView;
		// Do load more if there are more items available
		if (activity.PageIndex < (activity.TotalRecord + activity.PageSize - 1) / activity.PageSize) {
			activity.PageIndex = activity.PageIndex + 1;
			this.activity.requestBrands();
		} else {
			// With no header stored, nothing is posted and the indicator is left as it is.
			if (activity.headerView != null) {
				activity.brandList.postDelayed(
						new BrandLoadMoreDelayTask(BrandLoadMoreListener.this),
						1000);
			}
		}
	}
}
