/*
 * Finishes the rescue screen when its close control is tapped.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class RescueCloseClickListener implements View.OnClickListener {
	final RescueActivity activity;

	RescueCloseClickListener(RescueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View _view) {
		activity.finish();
	}
}
