/*
 * Fills CarReportActivity from a report-orders response on the UI thread: the advice text, the
 * repair item list and the total price.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetReportOrders;

class ReportOrdersUpdater implements Runnable {
	final GetReportOrdersCallback parent;
	private final ResponseGetReportOrders orders;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            Parent callback
	 * @param orders
	 *            ResponseGetReportOrders object;
	 */
	ReportOrdersUpdater(GetReportOrdersCallback parent,
			ResponseGetReportOrders orders) {
		this.parent = parent;
		this.orders = orders;
	}

	@Override
	public void run() {
		if (!AppUtils.isEmpty(orders.AdviseInfo)) {
			// The run of leading spaces indents the first line of the advice text.
			parent.activity.reportContentView.setText("                      "
					+ orders.AdviseInfo);
		}

		// When BtnMaintain is 2, only projects with Status 1 are appended to the adapter's
		// existing items, and the list is refreshed here. Otherwise the whole project list
		// replaces the adapter's items. In both cases the total is then recomputed from whatever
		// the adapter holds.
		if (parent.activity.responseOrder.BtnMaintain == 2) {
			for (int i = 0; i < orders.Projects.size(); i++) {
				if (1 == orders.Projects.get(i).Status) {
					parent.activity.partsAdapter
							.addItem(orders.Projects.get(i));
				}
			}
			parent.activity.partsAdapter.notifyDataSetChanged();
		} else {
			parent.activity.partsAdapter.setItems(orders.Projects);
		}
		parent.activity.priceSumView
				.setText("" + parent.activity.calculateTotalPrice());
	}
}
