package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.alnevex.nutil.base.callback.ActionCallback;

class LeftClickListener implements View.OnClickListener {
	final ChoiceDialogTask task;
	private final AlertDialog dialog;
	private final ActionCallback callback;

	LeftClickListener(ChoiceDialogTask task, AlertDialog dialog, ActionCallback callback) {
		this.task = task;
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View arg0) {
		// Closes the dialog first, then calls onStart. A null callback only closes it, and
		// callback exceptions are logged.
		dialog.cancel();
		try {
			if(callback!=null)
				callback.onStart();
		} catch (Exception e) {
			Log.e("LeftClickListener", "onStart failed", e);

		}
	}
}
