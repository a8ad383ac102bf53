/*
 * Runs after the nickname-changed dialog. ModifyNickNameCallback passes it to DialogManager, and
 * its onPause closes the keyboard, returns the new nickname and finishes ChangeNickNameActivity.
 */
package com.alnevex.rent.lovecar.ui;

import android.app.Activity;
import android.content.Intent;

import com.alnevex.nutil.AppUtil;
import com.alnevex.nutil.base.callback.BaseCallback;

class NickNameSuccessCallback extends BaseCallback
{
	final ModifyNickNameCallback parent;
	private final String nickName;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            Parent callback
	 * @param nickName
	 *            New nickname
	 */
	NickNameSuccessCallback(ModifyNickNameCallback parent, String nickName)
	{
		this.parent = parent;
		this.nickName = nickName;
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onPause()
	{
		// Hide input if possible
		AppUtil.closeSoftInput(this.parent.activity);
		// The caller receives the name under the NickName key with RESULT_OK.
		Intent intent = new Intent();
		intent.putExtra("NickName", nickName);
		this.parent.activity.setResult(Activity.RESULT_OK, intent);
		this.parent.activity.finish();
	}
}
