/*
 * Dismisses the owning photo popup when its cancel button is clicked.
 */
package com.alnevex.rent.lovecar.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final TakePhotoPopup popup;

	CancelClickListener(TakePhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}

}
