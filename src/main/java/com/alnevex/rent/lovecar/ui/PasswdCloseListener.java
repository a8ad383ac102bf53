package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.AppUtil;

class PasswdCloseListener implements View.OnClickListener
{
	final ChangePasswdActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	PasswdCloseListener(ChangePasswdActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Try to hide input
		try
        {
            AppUtil.closeSoftInput(this.activity);
        } catch (Exception e) { }
		this.activity.finish();
	}
}
