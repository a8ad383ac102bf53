/*
 * Links the submit confirmation dialog to report submission: onStart calls the activity's
 * submitReport through the owning CarReportSubmitListener, and onStop does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.ActionCallback;

class CarReportConfirmCallback implements ActionCallback {
	final CarReportSubmitListener parent;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            Parent callback
	 */
	CarReportConfirmCallback(CarReportSubmitListener parent) {
		this.parent = parent;
	}

	@Override
	public void onStart() {
		parent.activity.submitReport();
	}

	@Override
	public void onStop() {
	}
}
