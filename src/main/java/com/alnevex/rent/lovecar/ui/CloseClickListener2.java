/*
 * Finishes the AppointTimeActivity it holds on any click, setting no result of its own.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
	
	final AppointTimeActivity activity;
	
	CloseClickListener2(AppointTimeActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 点关闭时结束自己
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
