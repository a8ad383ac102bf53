/*
 * On any dismissal of a message dialog, reports onPause and removes the dialog's pending
 * timed-dismiss message, if one exists, so the handler never acts on a dialog that is already
 * closed.
 */
package com.alnevex.nutil.dialog;

import android.content.DialogInterface;

import com.alnevex.nutil.base.callback.BaseCallback;

class MessageDismissListener implements DialogInterface.OnDismissListener {
	final MessageDialogTask task;
	private final BaseCallback callback;

	MessageDismissListener(MessageDialogTask task, BaseCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (callback != null) {
			callback.onPause();
		}
		if (task.manager.mHandler.hasMessages(task.requestId)) {
			task.manager.mHandler.removeMessages(task.requestId);
		}
	}
}
