/*
 * Returns the tapped brand to whatever started ChooseBrandActivity, then closes it. Long clicks
 * are ignored.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.rent.lovecar.http.model.user.SearchVehicleBrandModel;

class BrandSelectCallback implements
		ItemClickListener<SearchVehicleBrandModel> {
	final ChooseBrandActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	BrandSelectCallback(ChooseBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemLongClick(int position,
			SearchVehicleBrandModel paramSearchVehicleBrandModel) {
	}

	@Override
	public void onItemClick(int position,
			SearchVehicleBrandModel selectedModel) {
		Intent intent = new Intent();
		// The caller reads these three extras under the keys BrandId, BrandName and BrandLogoUrl.
		intent.putExtra("BrandId", selectedModel.BrandId);
		intent.putExtra("BrandName", selectedModel.BrandName);
		intent.putExtra("BrandLogoUrl", selectedModel.BrandLogoUrl);

		// Result code 0 is the value of Activity.RESULT_CANCELED, so a caller has to accept that
		// code to receive the brand.
		activity.setResult(0, intent);
		activity.finish();
	}
}
