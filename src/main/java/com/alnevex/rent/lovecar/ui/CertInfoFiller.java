/*
 * Fills CertificateActivity's certificate views from the server response. GetCertInfoCallback
 * posts it with runOnUiThread, so all view writes happen on the UI thread. A null response shows
 * the no-certificate view instead. Most text fields are written only when their value is
 * non-empty, so a missing value leaves that view's existing text.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetOrderCertInfo;

class CertInfoFiller implements Runnable {
	final GetCertInfoCallback parent;
	private final ResponseGetOrderCertInfo info;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            Parent callback
	 * @param info
	 *            Body data that was received from the server
	 */

	CertInfoFiller(GetCertInfoCallback parent,
			ResponseGetOrderCertInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public void run() {
		// Both branches switch the certificate layout and the placeholder, so exactly one of them
		// is visible.
		if (null != info) {
			parent.activity.certificateLayout.setVisibility(View.VISIBLE);
			parent.activity.noCertificateView.setVisibility(View.GONE);

			if (!AppUtils.isEmpty(info.bill_code)) {
				parent.activity.billCodeView.setText("NO." + info.bill_code);
			}

			if (!AppUtils.isEmpty(info.delegate_name)) {
				parent.activity.delegateNameView
						.setText("" + info.delegate_name);
			}

			if (!AppUtils.isEmpty(info.plate_num)) {
				String plateColor = "未知";
				// Five plate_color codes map to colour labels. Any other code, including null,
				// keeps the unknown label, so the plate always shows as its number followed by a
				// label in brackets.
				if ("10061001".equals(info.plate_color)) {
					plateColor = "蓝";
				} else if ("10061002".equals(info.plate_color)) {
					plateColor = "黄";
				} else if ("10061003".equals(info.plate_color)) {
					plateColor = "白";
				} else if ("10061004".equals(info.plate_color)) {
					plateColor = "黑";
				} else if ("10061005".equals(info.plate_color)) {
					plateColor = "绿";
				}

				parent.activity.plateNumView.setText(info.plate_num + "("
						+ plateColor + ")");
			}

			if (!AppUtils.isEmpty(info.vehicle_type)) {
				String vehcialType = "未知";
				// The vehicle type follows the same pattern: three known codes get labels, and
				// anything else shows the unknown label.
				if ("10341001".equals(info.vehicle_type)) {
					vehcialType = "小型车";
				} else if ("10341002".equals(info.vehicle_type)) {
					vehcialType = "大中型客车";
				} else if ("10341003".equals(info.vehicle_type)) {
					vehcialType = "大型货车";
				}
				parent.activity.vehicleTypeView.setText("" + vehcialType);
			}

			if (!AppUtils.isEmpty(info.corp_name)) {
				parent.activity.corpNameView.setText(info.corp_name);
			}

			if (!AppUtils.isEmpty(info.examiner)) {
				parent.activity.examinerView.setText("" + info.examiner);
			}

			// Unlike the other fields, an empty hotline is not skipped but shown as a placeholder
			// text.
			if (AppUtils.isEmpty(info.service_hotline)) {
				parent.activity.companyPhoneView.setText("无");
			} else {
				parent.activity.companyPhoneView
						.setText(info.service_hotline);
			}

			// Repair items are joined with three spaces after each one, including the last. An
			// empty or null list leaves repairTypeView unchanged.
			if (null != info.completeitems && info.completeitems.size() > 0) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < info.completeitems.size(); i++) {
					sb.append(info.completeitems.get(i).repair_item + "   ");
				}
				parent.activity.repairTypeView.setText("" + sb.toString());
			}

			if (!AppUtils.isEmpty(info.leave_date)) {
				// Keeps the first 10 characters, so a 19-character value shows its first 10.
				// Values shorter than 10 characters are not shown at all.
				if (info.leave_date.length() >= 10) {
					parent.activity.leaveDateView.setText(""
							+ info.leave_date.substring(0, 10));
				}
			}

			// Mileage is written with no emptiness check, and a kilometre unit suffix is appended.
			parent.activity.leaveMileageView.setText(info.leave_mileage
					+ "(公里)");
		} else {
			parent.activity.certificateLayout.setVisibility(View.GONE);
			parent.activity.noCertificateView.setVisibility(View.VISIBLE);
		}
	}
}
