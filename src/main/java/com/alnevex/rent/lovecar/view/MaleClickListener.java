/*
 * On a tap, passes the fixed string 男 to the dialog's sexListener if one is set, then dismisses
 * the dialog.
 */
package com.alnevex.rent.lovecar.view;

import android.view.View;

class MaleClickListener implements View.OnClickListener {

	final ChooseSexDialog dialog;

	MaleClickListener(ChooseSexDialog body) {
		this.dialog = body;
	}

	@Override
	public void onClick(View v) {
		if (dialog.sexListener != null) {
			dialog.sexListener.onSexSelected("男");
		}
		dialog.dismiss();
	}

}
