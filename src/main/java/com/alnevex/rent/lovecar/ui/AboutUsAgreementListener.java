package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Only shows a short toast saying there is no agreement yet. Nothing is opened.
 */
class AboutUsAgreementListener implements View.OnClickListener
{
	final AboutUsActivity activity;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            Activity that this callback belongs to
	 */
	AboutUsAgreementListener(AboutUsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Toast.makeText(activity, "暂无协议", Toast.LENGTH_SHORT).show();
	}
}
