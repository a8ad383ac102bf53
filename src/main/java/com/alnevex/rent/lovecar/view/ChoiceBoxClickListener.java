/*
 * Toggles the box's checked state on each click, then reports the new value to changeListener if
 * one is set.
 */
package com.alnevex.rent.lovecar.view;

import android.view.View;

class ChoiceBoxClickListener implements View.OnClickListener {

	final ChoiceBox box;

	ChoiceBoxClickListener(ChoiceBox box) {
		this.box = box;
	}

	@Override
	public void onClick(View v) {
		box.setCheckStatus(!box.checked);
		if (box.changeListener != null) {
			box.changeListener.onChange(box.checked);
		}
	}

}
