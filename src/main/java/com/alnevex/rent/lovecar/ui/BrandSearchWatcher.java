package com.alnevex.rent.lovecar.ui;

import android.text.Editable;
import android.text.TextWatcher;

class BrandSearchWatcher implements TextWatcher {
	final ChooseBrandActivity activity;
	int lastLength;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	BrandSearchWatcher(ChooseBrandActivity activity) {
		this.activity = activity;
		lastLength = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
		// Records the length before the edit so afterTextChanged can compare against it.
		lastLength = s.length();
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reload from the first page whenever the text length changes
		if (lastLength != s.toString().length()) {
			activity.PageIndex = 1;
			activity.requestBrands();
		}
	}
}
