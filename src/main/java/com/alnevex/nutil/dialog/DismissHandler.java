/*
 * Main-looper handler that closes a timed message dialog when its delayed message arrives, and
 * does nothing if the dialog is missing or already hidden.
 */
package com.alnevex.nutil.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DismissHandler extends Handler {
	final DialogManager manager;

	DismissHandler(DialogManager manager, Looper mainLooper) {
		super(mainLooper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		TimedDialog timedDialog = (TimedDialog) msg.obj;
		if (timedDialog.dialog != null && timedDialog.dialog.isShowing()) {
			timedDialog.dialog.dismiss();
		}
	}
}
