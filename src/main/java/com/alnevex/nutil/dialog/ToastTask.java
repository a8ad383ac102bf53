/*
 * Shows a short toast through one Toast kept on the manager. The first call creates it from the
 * target activity, and later calls replace its text before showing it again.
 */
package com.alnevex.nutil.dialog;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class ToastTask extends ActivityTask {

	final DialogManager manager;
	private final String message;

	ToastTask(DialogManager manager, String message) {
		this.manager = manager;
		this.message = message;
	}

	@Override
	public void execute(BaseActivity targetActivity) {

		if (manager.toast == null) {
			manager.toast = Toast.makeText(targetActivity, message, Toast.LENGTH_SHORT);
		} else {
			manager.toast.setText(message);
		}
		manager.toast.show();
	}
}
