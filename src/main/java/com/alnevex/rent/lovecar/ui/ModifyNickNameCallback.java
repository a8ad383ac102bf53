package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class ModifyNickNameCallback extends HttpCallback<Object>
{
	final ChangeNickNameActivity activity;
	private final String nickName;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 * @param type
	 *            Class of the response type
	 * @param nickName
	 *            New profile nickname.
	 */
	ModifyNickNameCallback(ChangeNickNameActivity activity, Class<Object> type, String nickName)
	{
		super(type);
		this.activity = activity;
		this.nickName = nickName;
	}

	/**
	 * On success it shows a dialog, and NickNameSuccessCallback's onPause returns the new name to
	 * the caller.
	 */
	@Override
	public void res(Object model, Object tag)
	{
		DialogManager.getInstance().showMessage("提示", "修改昵称成功", true, new NickNameSuccessCallback(ModifyNickNameCallback.this, nickName),
				this.activity, "确定");
	}

	/**
	 * Errors are reported to the user with the server's message.
	 */
	@Override
	public void onBillError(int code, String msg, Object holder)
	{
		DialogManager.getInstance().showToast(msg, this.activity);
	}
}
