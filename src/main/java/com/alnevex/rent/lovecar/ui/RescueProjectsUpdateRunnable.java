/*
 * Appends the loaded project categories to the project adapter, then starts the enterprise search,
 * so that search waits until the categories are shown.
 */
package com.alnevex.rent.lovecar.ui;

import java.util.List;

class RescueProjectsUpdateRunnable implements Runnable {
	final RescueProjectsCallback callback;
	private final List projects;

	RescueProjectsUpdateRunnable(RescueProjectsCallback callback, List projects) {
		this.callback = callback;
		this.projects = projects;
	}

	@Override
	public void run() {
		callback.activity.projectAdapter.addItems(projects);
		callback.activity.projectAdapter.notifyDataSetChanged();
		// 发送企业救援信息查询
		callback.activity.searchRescueEnterprises();
	}
}
