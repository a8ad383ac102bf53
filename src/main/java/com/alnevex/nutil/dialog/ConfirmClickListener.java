/*
 * Closes the message dialog when its confirm button is tapped and then calls the callback's
 * onStart, ignoring any exception the callback throws. Closing also fires the dialog's dismiss
 * listener.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.alnevex.nutil.base.callback.BaseCallback;

class ConfirmClickListener implements View.OnClickListener {
	final MessageDialogTask task;
	private final AlertDialog dialog;
	private final BaseCallback callback;

	ConfirmClickListener(MessageDialogTask task, AlertDialog dialog, BaseCallback callback) {
		this.task = task;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View arg0) {
		dialog.cancel();
		try {
			if (callback != null) {
				callback.onStart();
			}
		} catch (Exception e) {

		}
	}
}
