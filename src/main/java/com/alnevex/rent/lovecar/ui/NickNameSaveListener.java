package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.widget.Toast;

class NickNameSaveListener implements View.OnClickListener
{
	final ChangeNickNameActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	NickNameSaveListener(ChangeNickNameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Make sure nickname is present
		String nickname = activity.nickNameInput.getText().toString()
				.trim();
		if (null != nickname && !"".equals(nickname))
			activity.updateUserInfo(nickname, activity.sex);
		else
			Toast.makeText(activity, "昵称不能为空", Toast.LENGTH_SHORT)
					.show();
	}
}
