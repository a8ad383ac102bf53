/*
 * On a successful SMS send, copies the reply's Interval into the activity's countdown and starts
 * the countdown on the UI thread; on failure it only shows the server message.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseRegisterSMS;

/** 发送验证码回调 */
class RegisterSendSmsCallback extends HttpCallback {
	final RegisterSendSmsClickListener clickListener;

	RegisterSendSmsCallback(RegisterSendSmsClickListener clickListener, java.lang.Class<?> cls) {
		super(cls);
		this.clickListener = clickListener;
	}

	@Override
	public void res(Object request, Object obj) {
		onSendSmsSuccess((ResponseRegisterSMS)request, obj);
	}

	public void onSendSmsSuccess(ResponseRegisterSMS rspModel, Object _obj) {
		// Set before the start task is posted, so the countdown already holds the interval when
		// the button is disabled.
		clickListener.activity.countdown = rspModel.Interval;
		// 启动验证码获取计时器
		clickListener.activity.runOnUiThread(new RegisterSendSmsStartRunnable(this));
	}
	
	@Override
	public void onBillError(int status, String errMsg, Object _obj) {
		// 发送验证码失败
		DialogManager.getInstance().showMessage("提示", errMsg, false, null, clickListener.activity, null);
	}
}
