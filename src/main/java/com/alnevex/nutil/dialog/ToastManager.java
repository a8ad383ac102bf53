/*
 * Lazily created singleton that passes a CustomToastTask with the message and layout to the
 * runTask of an activity that is present and not finishing.
 */
package com.alnevex.nutil.dialog;

import android.view.ViewGroup;
import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;

public class ToastManager {
	private static ToastManager instance;

	public static ToastManager getInstance() {

		if (instance == null) {
			instance = new ToastManager();
			return instance;
		}
		return instance;
	}
	Toast toast = null;

	public void showToast(String message, BaseActivity context, ViewGroup layout) {
		if (context != null && !context.isFinishing()) {
			context.runTask(new CustomToastTask(this, message, layout));
		}
	}
}
