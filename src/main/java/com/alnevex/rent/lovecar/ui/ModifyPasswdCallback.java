package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.user.SendModifyPwdModel;
import com.alnevex.rent.lovecar.session.AppPreferences;

class ModifyPasswdCallback extends HttpCallback<Object>
{
	final ChangePasswdActivity activity;
	private final SendModifyPwdModel model;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 * @param type
	 *            Class of the response type
	 * @param model
	 *            Request that was sent to the server
	 */
	ModifyPasswdCallback(ChangePasswdActivity activity, Class<Object> type, SendModifyPwdModel model)
	{
		super(type);
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void res(Object model, Object tag)
	{
		// The stored value must be in the form PasswdSubmitListener compares against, which is
		// PasswordUtil.encrypt output. The next local check uses it.
		AppPreferences.getInstance(activity).setPassword(this.model.Password);
		DialogManager.getInstance().showMessage("提示", "修改密码成功", true, new PasswdSuccessCallback(ModifyPasswdCallback.this), this.activity, "确定");
	}

	/**
	 * Errors are ignored, and the cached password is left unchanged.
	 */
	@Override
	public void onBillError(int code, String msg, Object holder)
	{
	}
}
