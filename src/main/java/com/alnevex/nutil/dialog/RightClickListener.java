/*
 * Reports onStop to the choice callback and then cancels the dialog, the reverse of the left
 * button's order. If onStop throws, the exception is ignored and the cancel is skipped.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.alnevex.nutil.base.callback.ActionCallback;

class RightClickListener implements View.OnClickListener {
	final ChoiceDialogTask task;
	private final ActionCallback callback;
	private final AlertDialog dialog;

	RightClickListener(ChoiceDialogTask task, ActionCallback callback, AlertDialog dialog) {
		this.task = task;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		try {
			if(callback!=null)
				callback.onStop();
			dialog.cancel();
		} catch (Exception e) {

		}
	}
}
