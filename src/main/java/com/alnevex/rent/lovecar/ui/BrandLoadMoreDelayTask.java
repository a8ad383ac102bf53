/*
 * Ends the pull-to-load indicator on the brand list. BrandLoadMoreListener posts it with a 1000 ms
 * delay when no page is left, and it hands the activity's stored header view to finishRefresh.
 */
package com.alnevex.rent.lovecar.ui;

class BrandLoadMoreDelayTask implements Runnable {
	final BrandLoadMoreListener parent;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            Parent callback
	 */
	BrandLoadMoreDelayTask(BrandLoadMoreListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		this.parent.activity.brandList.finishRefresh(
				this.parent.activity.brandList, this.parent.activity.headerView);
	}
}
