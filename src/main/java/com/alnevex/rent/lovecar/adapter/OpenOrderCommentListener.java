/*
 * Click handler that opens OrderCommentActivity for one order, passing only its order number under
 * the extra key "OrderNO".
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.ui.OrderCommentActivity;

class OpenOrderCommentListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, OrderCommentActivity.class);
		// Unlike the detail and report listeners, this sends only the order number, not the
		// ResponseOrder object.
		intent.putExtra("OrderNO", order.OrderNO);
		adapter.activity.startActivity(intent);
	}
	
	private final ResponseOrder order;

	OpenOrderCommentListener(OrderListAdapter adapter, ResponseOrder order) {
		this.adapter = adapter;
		this.order = order;
	}
}
