/*
 * On a successful registration it closes the register screen, then hides the soft keyboard; the
 * reply body is not read. A failed registration shows the server message in a dialog.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.AppUtil;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class RegisterSubmitCallback extends HttpCallback<Object> {
	final RegisterSubmitClickListener clickListener;

	RegisterSubmitCallback(RegisterSubmitClickListener clickListener, java.lang.Class<?> cls) {
		super(cls);
		this.clickListener = clickListener;
	}

	@Override
	public void res(Object _request, Object _obj) {
		// 注册成功
		clickListener.activity.finish();
		AppUtil.closeSoftInput(clickListener.activity);
	}

	@Override
	public void onBillError(int errorId, String msg, Object _obj) {
		// 注册失败
		DialogManager.getInstance().showMessage("提示", msg, false, null, clickListener.activity, null);
	}
}
