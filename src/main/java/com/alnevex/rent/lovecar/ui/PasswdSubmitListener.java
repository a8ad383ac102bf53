package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.widget.Toast;

import com.alnevex.nutil.AppUtil;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.utils.PasswordUtil;

class PasswdSubmitListener implements View.OnClickListener
{
	final ChangePasswdActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	PasswdSubmitListener(ChangePasswdActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String oldPassword = this.activity.oldPwdInput.getText()
				.toString();
		String newPassword = this.activity.newPwdInput.getText()
				.toString();

		// Try to hide input if possible
		try {
            AppUtil.closeSoftInput(this.activity);
        } catch (Exception e) { }

		// Make sure both fields are present
		if (AppUtils.isEmpty(oldPassword)
				|| AppUtils.isEmpty(newPassword)) {
			Toast.makeText(this.activity, "原密码或新密码不能为空",
					Toast.LENGTH_SHORT).show();
		} else {

			// Make sure that old password is correct (before making network
			// call)
			String cachedPassword = AppPreferences.getInstance(
					this.activity).getPassword();
			String oldPassEncrypted = PasswordUtil.encrypt(
					oldPassword,
					LoginManager.getInstance().getLoginResponse().UserId
							.substring(0, 8));
			if (cachedPassword.equals(oldPassEncrypted)) {
				// The minimum of 6 characters applies only to the new password, and only after the
				// old one matches.
				if (newPassword.length() < 6) {
					Toast.makeText(this.activity, "新密码不能少于6位",
							Toast.LENGTH_SHORT).show();
				} else {

					// Everything is OK, do change passwd call
					this.activity.changePassword(oldPassword,
							newPassword);
				}
			} else {
				Toast.makeText(this.activity, "原密码输入有误",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
