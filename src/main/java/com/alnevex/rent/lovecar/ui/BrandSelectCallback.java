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

	/**
	 * Deselection is ignored.
	 */
	@Override
	public void onItemLongClick(int paramInt,
			SearchVehicleBrandModel paramSearchVehicleBrandModel) {
	}

	@Override
	public void onItemClick(int paramInt,
			SearchVehicleBrandModel selectedModel) {
		Intent localIntent = new Intent();
		localIntent.putExtra("BrandId", selectedModel.BrandId);
		localIntent.putExtra("BrandName", selectedModel.BrandName);
		localIntent.putExtra("BrandLogoUrl", selectedModel.BrandLogoUrl);

		// Result code 0 equals Activity.RESULT_CANCELED, so the caller must read the brand extras
		// whatever the result code.
		activity.setResult(0, localIntent);
		activity.finish();
	}
}
