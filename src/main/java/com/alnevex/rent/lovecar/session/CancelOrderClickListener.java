/*
 * Action callback that sends the CancelOrder request for one order once the confirm dialog calls
 * onStart; the result goes to a CancelOrderTaskHandler, which reports to the caller's listener.
 */
package com.alnevex.rent.lovecar.session;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.ActionCallback;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.SendCancelOrderModel;

class CancelOrderClickListener implements ActionCallback {

	@Override
	public void onStart() {
		SendCancelOrderModel req = new SendCancelOrderModel();
		// Source is sent as 0, the same value the login request uses.
		req.Source = 0;
		req.AppVer = AppUtils.getVersionName(activity);
		// The session key and user id come from the cached login in LoginManager, so a login reply
		// must be present before this runs.
		req.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
		req.UserId = LoginManager.getInstance().getLoginResponse().UserId;
		req.OrderNO = this.orderNo;
		OrderApi.getInstance().httptask("CancelOrder", req, activity, new CancelOrderTaskHandler(this, Object.class,activity,callback), "");
	}
	
	@Override
	public void onStop(){
		
	}

	private final OrderActionDialogs.OrderActionListener callback;
	final OrderActionDialogs dialogs;
	private final BaseActivity activity;
	private final String orderNo;
	CancelOrderClickListener(OrderActionDialogs dialogs,BaseActivity activity, String orderNo, OrderActionDialogs.OrderActionListener callback) {
		this.dialogs = dialogs;
		this.activity = activity;
		this.orderNo = orderNo;
		this.callback = callback;
	}

	
}
