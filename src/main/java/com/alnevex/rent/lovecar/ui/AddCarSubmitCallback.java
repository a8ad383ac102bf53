/*
 * Ends the add-car screen when the submit request succeeds, and keeps it open with a message
 * dialog showing the server's text when it fails.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;

class AddCarSubmitCallback extends com.alnevex.nutil.http.HttpCallback<Object> {
	final AddCarActivity activity;

	AddCarSubmitCallback(AddCarActivity activity, java.lang.Class<?> cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void res(Object _request, Object _obj) {
		activity.finish();
	}

	@Override
	public void onBillError(int errorId, String msg, Object _obj) {
		DialogManager.getInstance().showMessage("提示", msg, false, null, activity, null);
	}
}
