/*
 * Receives the image check code reply and passes it to a UI-thread task; a failed request shows
 * the server message in a dialog.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.pic.ResponseGetCheckCodeImgInfo;

/** 加载验证码回调 */
class RegisterCheckCodeCallback extends HttpCallback {
	final RegisterActivity activity;

	RegisterCheckCodeCallback(RegisterActivity activity, java.lang.Class<?> cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void res(Object request, Object obj) {
		onCheckCodeLoaded((ResponseGetCheckCodeImgInfo)request, obj);
	}

	/**
	 * The view is updated through runOnUiThread because the task changes the check code image view
	 * and the stored key.
	 */
	public void onCheckCodeLoaded(ResponseGetCheckCodeImgInfo info, Object _obj) {
		// 更新验证码
		activity.runOnUiThread(new RegisterCheckCodeUpdateRunnable(this, info));
	}
	
	@Override
	public void onBillError(int status, String errMsg, Object _obj) {
		DialogManager.getInstance().showMessage("提示", errMsg, false, null, activity, null);
	}
}
