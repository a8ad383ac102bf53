/*
 * Click handler for one order row that passes its ResponseOrder to the adapter listener's
 * onGetCar; nothing happens while no listener is set.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;

class RejectOrderItemListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	
	@Override
	public void onClick(View v) {
		if(adapter.listener!=null){
			adapter.listener.onGetCar(order);
		}
	}
	
	private final ResponseOrder order;

	RejectOrderItemListener(OrderListAdapter adapter, ResponseOrder order) {
		this.adapter = adapter;
		this.order = order;
	}
}
