/*
 * Handles the server reply to confirming a car report order. On success it opens MainActivity with
 * a marker extra and finishes CarReportActivity. On a business error it shows the server's message
 * in a dialog.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseConfirmReportOrder;

class ConfirmReportOrderCallback extends HttpCallback {
	final CarReportActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 * @param type
	 *            Class of the respond type
	 */
	ConfirmReportOrderCallback(CarReportActivity activity,
			Class type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void res(Object response, Object holder) {
		onReportOrderConfirmed((ResponseConfirmReportOrder) response,
				holder);
	}

	public void onReportOrderConfirmed(ResponseConfirmReportOrder order,
			Object tag) {
		Intent intent = new Intent(activity, MainActivity.class);
		// canSubmit was set by CarReportSubmitListener. True means no repair item was selected,
		// which sends the FromOrderComment marker; otherwise FromCarReport is sent. Each extra
		// carries its own key as its value.
		if (activity.canSubmit) {
			intent.putExtra("FromOrderComment", "FromOrderComment");
		} else {
			intent.putExtra("FromCarReport", "FromCarReport");
		}
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onBillError(int code, String msg,
			Object holder) {
		DialogManager.getInstance().showMessage("提示",
				msg, false, null, activity, null);
	}
}
