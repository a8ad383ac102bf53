/*
 * Opens the company details screen for the enterprise whose map info window was tapped, passing
 * its id and an extra naming where the screen was opened from.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.rent.lovecar.ui.infowindow.MapInfoWindowAdapter.OnInfoWindowClickListener;

class RescueCompanyClickListener implements OnInfoWindowClickListener {
	final RescueActivity activity;

	RescueCompanyClickListener(RescueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick(String companyId) {
		// 查看企业信息详情
		Intent intent = new Intent(activity, CompanyInfoActivity.class);
		intent.putExtra("EnterpriseId", companyId);
		intent.putExtra("FromAroundFragment", "FromAroundFragment");
		activity.startActivity(intent);
	}
}
