/*
 * Reports onPause to the download callback each time the download dialog is dismissed, whether by
 * its cancel button, by the manager, or because a new download replaces it.
 */
package com.alnevex.nutil.dialog;

import android.content.DialogInterface;

import com.alnevex.nutil.base.callback.BaseCallback;

class DownloadDismissListener implements DialogInterface.OnDismissListener {
	final DownloadDialogTask task;
	private final BaseCallback callback;

	DownloadDismissListener(DownloadDialogTask task, BaseCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (callback != null) {
			callback.onPause();
		}
	}
}
