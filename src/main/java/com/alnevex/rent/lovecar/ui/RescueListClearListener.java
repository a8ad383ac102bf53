/*
 * When the project selection changes, empties the enterprise list and searches again from page 1;
 * the isEmpty flag is not read.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.adapter.ProjectChoiceAdapter;

class RescueListClearListener implements ProjectChoiceAdapter.OnProjectSelectListener {
	final RescueActivity activity;

	RescueListClearListener(RescueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChanged(boolean isEmpty) {
		// 清空企业列表
		activity.businessAdapter.clear();
		activity.PageIndex = 1;
		// 重新加载附近企业
		activity.searchRescueEnterprises();
	}
}
