package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.AppUtil;

class NickNameCloseListener implements View.OnClickListener
{
	final ChangeNickNameActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	NickNameCloseListener(ChangeNickNameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Hide input if possible
		try {
			AppUtil.closeSoftInput(activity);
        } catch (Exception e) { }
		activity.finish();
	}
}
