/*
 * Calls the callback's onResume when the message text is tapped and leaves the dialog open; a null
 * callback does nothing, and callback exceptions are ignored.
 */
package com.alnevex.nutil.dialog;

import android.view.View;

import com.alnevex.nutil.base.callback.BaseCallback;

class ContentClickListener implements View.OnClickListener {
	final MessageDialogTask task;
	private final BaseCallback callback;

	ContentClickListener(MessageDialogTask task, BaseCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		try {
			if (callback != null) {
				callback.onResume();
			}
		} catch (Exception e) {

		}
	}
}
