/*
 * Closes the brand chooser: on click it first tries to hide the soft keyboard and then finishes
 * ChooseBrandActivity.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BrandCloseListener implements View.OnClickListener {
	final ChooseBrandActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	BrandCloseListener(ChooseBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If no view has focus, getCurrentFocus returns null and the resulting exception is
		// swallowed here, so the activity still finishes below.
		try {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(
					activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}

		this.activity.finish();
	}
}
