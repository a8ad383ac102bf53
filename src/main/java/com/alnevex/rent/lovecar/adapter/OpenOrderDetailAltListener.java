/*
 * Click handler that opens OrderDetailActivity for one order, carrying the full ResponseOrder
 * under "responseOrder"; it behaves the same as OpenOrderDetailListener.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.ui.OrderDetailActivity;

class OpenOrderDetailAltListener implements View.OnClickListener {
	final OrderListAdapter adapter;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, OrderDetailActivity.class);
		// The key must match what OrderDetailActivity reads, and ResponseOrder must be
		// Serializable or Parcelable for this overload.
		intent.putExtra("responseOrder", order);
		adapter.activity.startActivity(intent);
	}

	private final ResponseOrder order;

	OpenOrderDetailAltListener(OrderListAdapter adapter, ResponseOrder order) {
		this.adapter = adapter;
		this.order = order;
	}
}
