package com.alnevex.nutil.dialog;

import android.view.ViewGroup;
import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

/**
 * Shows the message as a toast; a non-null layout becomes the toast's view, otherwise the
 * manager's plain toast is reused.
 */
class CustomToastTask extends ActivityTask {

	final ToastManager manager;
	private final String message;
	private final ViewGroup layout;

	CustomToastTask(ToastManager manager, String message, ViewGroup layout) {
		this.manager = manager;
		this.message = message;
		this.layout = layout;
	}

	@Override
	public void execute(BaseActivity targetActivity) {
		if (layout != null) {
			Toast custom = new Toast(targetActivity);
			custom.setView(layout);
			custom.setDuration(Toast.LENGTH_SHORT);
			custom.show();
			return;
		}
		if (manager.toast == null) {
			manager.toast = Toast.makeText(targetActivity, message, Toast.LENGTH_SHORT);
		} else {
			manager.toast.setText(message);
		}
		manager.toast.show();
	}
}
