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
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		// Records the length before the edit so afterTextChanged can compare against it.
		lastLength = paramCharSequence.length();
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
		// Reload from the first page whenever the text length changes
		if (lastLength != paramEditable.toString().length()) {
			activity.PageIndex = 1;
			activity.requestBrands();
		}
	}
}
