/*
 * Cancels the shared download dialog from its cancel button and then calls onStart. Cancelling
 * also dismisses the dialog, so the callback receives onPause as well.
 */
package com.alnevex.nutil.dialog;

import android.view.View;

import com.alnevex.nutil.base.callback.BaseCallback;

class DownloadCancelListener implements View.OnClickListener {
	final DownloadDialogTask task;
	private final BaseCallback callback;

	DownloadCancelListener(DownloadDialogTask task, BaseCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		task.manager.progressDialog.cancel();
		if (callback != null) {
			callback.onStart();
		}
	}
}
