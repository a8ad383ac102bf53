/*
 * Closes the register screen when its close control is tapped.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class RegisterCloseClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterCloseClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View _view) {
		activity.finish();
	}
}
