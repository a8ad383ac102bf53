/*
 * Shows the two order confirmation dialogs, cancel and pick-up, each with the same two button
 * labels. Each dialog gets a click listener that sends the matching request for the given order
 * number.
 */
package com.alnevex.rent.lovecar.session;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;

public class OrderActionDialogs {

	public static OrderActionDialogs getInstance() {
		if (instance == null) {
			instance = new OrderActionDialogs();
		}
		return instance;
	}

	public void confirmCancel(BaseActivity activity,String orderNo,OrderActionListener callback) {
		DialogManager.getInstance().showChoice("取消订单", "确定取消订单吗？", options, false, new CancelOrderClickListener(this,activity,orderNo,callback), activity);
	}

	private static OrderActionDialogs instance = null;
	/**
	 * This array is shared by both dialogs, so changing it changes the buttons of each.
	 */
	private String[] options = {"确定", "取消"};
	
	public interface OrderActionListener {
		public void onSuccess();
		public void onError(String msg);
	}
	
	public void confirmGetCar(BaseActivity activity,String orderNo,OrderActionListener callback) {
		DialogManager.getInstance().showChoice("我要提车", "确定提车吗？", options, false, new ConfirmGetCarClickListener(this,activity,orderNo,callback), activity);
	}
}
