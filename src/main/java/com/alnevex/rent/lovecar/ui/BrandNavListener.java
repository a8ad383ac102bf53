/*
 * Jumps the brand list to the first brand whose pinyin name starts with the letter picked in the
 * side NavView.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.user.SearchVehicleBrandModel;
import com.alnevex.rent.lovecar.view.NavView;

import java.util.List;

class BrandNavListener implements NavView.OnLetterSelectedListener {
	final ChooseBrandActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	BrandNavListener(ChooseBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLetterSelected(String letter) {
		List<SearchVehicleBrandModel> models = activity.brandAdapter
				.getItems();
		// Scans in adapter order and stops at the first match. If no brand starts with the letter,
		// the list does not move. The comparison is case-sensitive.
		for (int i = 0; i < activity.brandAdapter.getCount(); i++) {
			if (models.get(i).BrandName_PY.substring(0, 1)
					.equals(letter)) {
				// The list view's row for adapter item i is i + 1.
				activity.brandList.setSelection(i + 1);
				break;
			}
		}
	}
}
