/*
 * Closes ChangePasswdActivity when the password-changed dialog calls onPause. ModifyPasswdCallback
 * creates it after storing the new password in AppPreferences.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class PasswdSuccessCallback extends BaseCallback {
	final ModifyPasswdCallback parent;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            Parent callback
	 */
	PasswdSuccessCallback(ModifyPasswdCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onPause() {
		this.parent.activity.finish();
	}
}
