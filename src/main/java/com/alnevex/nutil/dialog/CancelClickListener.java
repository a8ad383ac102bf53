/*
 * Cancels the choice dialog when its cancel area is tapped, without invoking the choice callback.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ChoiceDialogTask task;
	private final AlertDialog dialog;

	CancelClickListener(ChoiceDialogTask task, AlertDialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
