/*
 * Receives the repair projects of a report order for CarReportActivity and, when they are usable,
 * posts ReportOrdersUpdater to the UI thread to fill the list. Business errors are ignored.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetReportOrders;

class GetReportOrdersCallback extends HttpCallback {
	final CarReportActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 * @param type
	 *            Class of the response type
	 */
	GetReportOrdersCallback(CarReportActivity activity,
			Class type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void res(Object response, Object holder) {
		onOrdersLoaded((ResponseGetReportOrders) response,
				holder);
	}

	public void onOrdersLoaded(ResponseGetReportOrders orders,
			Object tag) {
		// A null response, an empty project list, or a first project with no ProjectId all count
		// as no data. In those cases nothing is posted and the list stays as it was.
		if (null != orders && orders.Projects.size()>0) {
			if(orders.Projects.get(0).ProjectId==null)
				return;
			activity.runOnUiThread(new ReportOrdersUpdater(
					GetReportOrdersCallback.this, orders));
		}
	}

	@Override
	public void onBillError(int code, String msg,
			Object holder) {
	}
}
