/*
 * Toggles the select-all state of the repair items in CarReportActivity. The activity's
 * reportChecked flag records the current state. Each click flips it, updates the levelView label,
 * sets isSelect on the items, refreshes the list and recomputes the total price shown in
 * priceSumView.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.CarReportModel;

class CarReportCheckAllListener implements View.OnClickListener
{
	final CarReportActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	CarReportCheckAllListener(CarReportActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.reportChecked)
		{
			activity.levelView.setText(activity.getResources().getString(
					R.string.radio_uncheck));
			for (int i = 0; i < activity.partsAdapter.getCount(); i++)
			{
				// Only items with Status 0 are changed. Items with any other status keep their
				// current selection.
				if (0 == ((CarReportModel) activity.partsAdapter.getItems().get(i)).Status)
				{
					((CarReportModel) activity.partsAdapter.getItems().get(i)).isSelect = false;
				}
			}
			activity.reportChecked = false;
		} else
		{
			activity.levelView.setText(activity.getResources().getString(
					R.string.radio_check));
			for (int i = 0; i < activity.partsAdapter.getCount(); i++)
			{
				if (0 == ((CarReportModel) activity.partsAdapter.getItems().get(i)).Status)
				{
					((CarReportModel) activity.partsAdapter.getItems().get(i)).isSelect = true;
				}
			}
			activity.reportChecked = true;
		}

		// Runs after the flags change, so the rows redraw with the new check marks before the
		// total is recalculated from the same items.
		activity.partsAdapter.notifyDataSetChanged();

		activity.priceSumView
				.setText("" + activity.calculateTotalPrice());
	}
}
