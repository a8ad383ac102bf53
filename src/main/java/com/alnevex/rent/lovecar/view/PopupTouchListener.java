/*
 * Compares the y of a release on the root view with the getTop of pop_layout: with the content top
 * at 600, a release at 100 dismisses the popup and one at 700 does not. Every touch is consumed.
 */
package com.alnevex.rent.lovecar.view;

import android.view.MotionEvent;
import android.view.View;

import com.alnevex.rent.lovecar.R;

/**
 * Dismisses the popup when the touch is released above its content.
 */
class PopupTouchListener implements View.OnTouchListener {

	final TakePhotoPopup popup;

	PopupTouchListener(TakePhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = popup.view.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}

}
