/*
 * Handles row actions from CarReportAdapter. A tap opens the detail screen for one repair item,
 * and a check change updates that item's selection and the total price.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.rent.lovecar.adapter.CarReportAdapter.CarReportActionListener;
import com.alnevex.rent.lovecar.http.model.order.CarReportModel;

class CarReportItemListener implements CarReportActionListener
{
	final CarReportActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	CarReportItemListener(CarReportActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(CarReportModel model)
	{
		// The detail screen receives both the whole order and the tapped item as extras.
		Intent intent = new Intent(activity, SingleProjectDetailActivity.class);
		intent.putExtra("ResponseOrder", activity.responseOrder);
		intent.putExtra("CarReportModel", model);
		activity.startActivity(intent);
	}

	@Override
	public void onCheckChanged(CarReportModel model, int position, boolean check)
	{
		((CarReportModel) activity.partsAdapter.getItems().get(position)).isSelect = check;
		// The flag was written to the adapter's item at position, not to the model argument. The
		// list is then redrawn and the total recomputed from the adapter's items.
		activity.partsAdapter.notifyDataSetChanged();

		activity.priceSumView
				.setText("" + activity.calculateTotalPrice());
	}
}
