/*
 * Receives the certificate info for an order and hands it to CertInfoFiller on the UI thread.
 * Business errors are ignored, so the screen keeps whatever it showed before.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetOrderCertInfo;

class GetCertInfoCallback extends HttpCallback {
	final CertificateActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 * @param type
	 *            Class of the respond type
	 */
	GetCertInfoCallback(CertificateActivity activity,
			Class type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void res(Object response, Object holder) {
		showCertInfo((ResponseGetOrderCertInfo) response, holder);
	}

	public void showCertInfo(ResponseGetOrderCertInfo info, Object tag) {
		// A null response still posts the filler, which then shows the no-certificate view.
		activity.runOnUiThread(new CertInfoFiller(GetCertInfoCallback.this,
				info));
	}

	@Override
	public void onBillError(int code, String msg,
			Object holder) {
	}
}
