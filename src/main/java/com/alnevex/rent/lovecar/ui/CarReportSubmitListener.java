/*
 * Asks the user to confirm submitting the car report. It picks the dialog text by whether any
 * repair item is selected, records that in the activity's canSubmit flag, and shows a choice
 * dialog whose callback submits the report.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.http.model.order.CarReportModel;

class CarReportSubmitListener implements View.OnClickListener {
	final CarReportActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	CarReportSubmitListener(CarReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String confirmMsg = "请选择维修项目，如果您没有勾选同意项目，订单将取消，确认吗？";
		// canSubmit stays true only when no item is selected. The first selected item sets it to
		// false and switches to the message about extra work found during repair.
		// ConfirmReportOrderCallback later reads this flag to choose what to send to MainActivity.
		activity.canSubmit = true;
		for (int i = 0; i < activity.partsAdapter.getCount(); i++) {
			if (((CarReportModel) activity.partsAdapter.getItems().get(i)).isSelect) {
				confirmMsg = "施工过程中若出现新增项目，维修企业会与您电话沟通，所产生的费用不在此单中。同意并提交订单请按确认键。";
				activity.canSubmit = false;
				break;
			}
		}

		DialogManager.getInstance().showChoice("确定提交", confirmMsg,
				activity.confirmTexts, false, new CarReportConfirmCallback(
						CarReportSubmitListener.this), activity);
	}
}
