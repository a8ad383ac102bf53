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
	 * @param paramClass
	 *            Class of the respond type
	 */
	ConfirmReportOrderCallback(CarReportActivity activity,
			Class paramClass) {
		super(paramClass);
		this.activity = activity;
	}

	@Override
	public void res(Object paramObject1, Object paramObject2) {
		onReportOrderConfirmed((ResponseConfirmReportOrder) paramObject1,
				paramObject2);
	}

	public void onReportOrderConfirmed(ResponseConfirmReportOrder order,
			Object tag) {
		Intent intent = new Intent(activity, MainActivity.class);
		// canSubmit comes from CarReportSubmitListener and is true only when no item was selected.
		// That choice picks which extra MainActivity receives; each extra's value repeats its key.
		if (activity.canSubmit) {
			intent.putExtra("FromOrderComment", "FromOrderComment");
		} else {
			intent.putExtra("FromCarReport", "FromCarReport");
		}
		activity.startActivity(intent);
		// Finishing here means Back does not return to the report.
		activity.finish();
	}

	@Override
	public void onBillError(int paramInt, String paramString,
			Object paramObject) {
		// The server's error text is shown as-is in a dialog.
		DialogManager.getInstance().showMessage("提示",
				paramString, false, null, activity, null);
	}
}
