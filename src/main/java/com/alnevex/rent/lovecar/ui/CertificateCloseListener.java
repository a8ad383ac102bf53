package com.alnevex.rent.lovecar.ui;

import android.view.View;

class CertificateCloseListener implements View.OnClickListener {
	final CertificateActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	CertificateCloseListener(CertificateActivity activity) {
		this.activity = activity;
	}

	/**
	 * Just finishes the certificate screen; no result is set.
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
