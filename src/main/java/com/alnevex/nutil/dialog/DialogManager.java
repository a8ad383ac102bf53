/*
 * Process-wide entry point for showing message, choice, loading, download and toast UI on a
 * BaseActivity. Each show method first checks that the activity is present and not finishing, then
 * passes a task to the activity's runTask, which builds the UI when the task runs. The manager
 * holds state shared with those tasks: optional size fractions for each dialog kind, the download
 * dialog and its progress views, a reused toast, a counter for timed-message ids, and a
 * main-looper handler that closes timed messages.
 */
package com.alnevex.nutil.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.ActionCallback;
import com.alnevex.nutil.base.callback.BaseCallback;
import com.alnevex.until.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 
 * **************************************** Dialogs ****************************************
 * 
 * 
 */
public class DialogManager {
	/**
	 * Width and height are fractions of the display, multiplied by the display's dimensions when a
	 * dialog window is sized.
	 */
	public class DialogSize {
		private float width;
		private float height;

		public float getWidth() {
			return width;
		}

		public float getHeight() {
			return height;
		}
	}

	private static DialogManager instance;

	/**
	 * Lazily creates the single shared instance on the first call.
	 */
	public static DialogManager getInstance() {

		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	/**
	 * A null size makes that dialog kind use its built-in fractions.
	 */
	DialogSize messageSize = null;
	DialogSize loadingSize = null;
	DialogSize choiceSize = null;

	/**
	 * Issues a distinct id for each timed message dialog, so its pending auto-dismiss can be found
	 * and removed.
	 */
	AtomicInteger requestCounter = new AtomicInteger();

	/**
	 * Bound to the main looper, so delayed dismissals run on the UI thread whichever thread posted
	 * them.
	 */
	Handler mHandler = new DismissHandler(this, Looper.getMainLooper());
	
	/**
	 * Only one download dialog is tracked at a time; each new download replaces these references.
	 */
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;
	Toast toast = null;

	/*
	 * 自定义对话框
	 */
	public void showMessage(String title, String message, boolean titleRed, BaseCallback callback,
			BaseActivity context, String btnText) {
		// A timeout of 0 schedules no auto-dismiss, so the message stays open until it is closed.
		showMessageTimed(title, message, titleRed, callback, context, btnText, 0);
	}

	public void showMessageTimed(String title, String message, boolean titleRed, BaseCallback callback,
			BaseActivity context, String btnText, int timeout) {
		if (context != null && !context.isFinishing()) {
			// The timeout is in milliseconds, because MessageDialogTask passes it to
			// sendMessageDelayed.
			context.runTask(new MessageDialogTask(this, context, title, titleRed, message, btnText, timeout, callback));
		}
	}
	
	public void showChoice(String title, String message, String[] buttons, boolean messageAlignLeft,
			ActionCallback callback, BaseActivity activity) {
		if (activity != null && !activity.isFinishing()) {
			activity.runTask(new ChoiceDialogTask(this, activity, title, messageAlignLeft, message, buttons, callback));
		}
	}

	public void showToast(String message, BaseActivity context) {

		if (context != null && !context.isFinishing()) {
			context.runTask(new ToastTask(this, message));
		}
	}

	public void showLoading(String message, BaseActivity activity) {
		if (activity != null && !activity.isFinishing()) {
			activity.runTask(new LoadingTask(this, message));
		}
	}

	/**
	 * Rewrites the text of the activity's loading dialog only while it is showing; any failure,
	 * such as a layout without that view, is ignored.
	 */
	public void updateLoadingText(BaseActivity activity, String message) {
		try {
			if (activity != null
					&& !activity.isFinishing()
					&& activity.getLoadingDialog() != null
					&& activity.getLoadingDialog().isShowing()) {
				TextView textView = (TextView) activity.getLoadingDialog().getWindow().findViewById(R.id.txt_loading);
				textView.setText(message);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 弹出下载对话框
	 */
	public void showDownload(final BaseActivity activity, final String title, String message, final BaseCallback callback) {
		if (activity != null && !activity.isFinishing()) {
			// A download dialog that is already showing is closed first, which fires its dismiss
			// listener and the previous callback's onPause.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			activity.runTask(new DownloadDialogTask(this, title, callback));
		}
	}

	public void updateDownloadProgress(BaseActivity activity, int currentProgress) {
		// The update is posted to the UI thread, so callers on any thread can report progress;
		// values are shown against a maximum of 100.
		activity.runOnUiThread(new ProgressUpdater(this, currentProgress));
	}
	
	public void dismissDownload(BaseActivity activity) {
		// Dismissing fires the download dismiss listener, which calls the callback's onPause.
		if (activity != null && !activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * The tasks use this to size their windows relative to the activity's default display.
	 */
	@SuppressWarnings("deprecation")
	final Display getDisplay(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay();
	}

}
