/*
 * Opens the phone dialer with the tapped rescue contact number filled in; ACTION_DIAL only
 * prefills the number and does not place the call.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.net.Uri;

import com.alnevex.rent.lovecar.adapter.RescueAdapter;

class RescueDialListener implements RescueAdapter.RescueSelectListener {
	final RescueActivity activity;

	RescueDialListener(RescueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContactClick(String tel) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		activity.startActivity(intent);
	}
}
