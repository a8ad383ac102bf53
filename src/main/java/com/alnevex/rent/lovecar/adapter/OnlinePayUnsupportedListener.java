/*
 * Click handler that only shows a short toast on the adapter's activity saying that online payment
 * is not supported yet.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;
import android.widget.Toast;

class OnlinePayUnsupportedListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	
	@Override
	public void onClick(View v) {
		Toast.makeText(adapter.activity, "暂不支持在线支付", Toast.LENGTH_SHORT).show();
	}

	OnlinePayUnsupportedListener(OrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
