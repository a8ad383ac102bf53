/*
 * Posted one second after a load-more with no pages left; it closes the header saved on the rescue
 * activity.
 */
package com.alnevex.rent.lovecar.ui;

class RescueLoadMoreRetry implements Runnable {
	final RescueLoadMoreListener listener;

	RescueLoadMoreRetry(RescueLoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// 刷新列表
		listener.activity.businessListView.finishRefresh(
				listener.activity.businessListView, listener.activity.headerView);
	}
}
