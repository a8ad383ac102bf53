/*
 * Builds the download progress dialog from the custom_download layout and stores the dialog, its
 * progress bar and its percentage text on the shared manager, where progress updates and
 * dismissals find them. Back presses and outside touches cannot close it; only its cancel button
 * or the manager can. Its dismiss listener reports onPause to the callback.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.BaseCallback;
import com.alnevex.until.R;

class DownloadDialogTask extends ActivityTask {
	final DialogManager manager;
	private final String title;
	private final BaseCallback callback;
	
	DownloadDialogTask(DialogManager manager, String title, BaseCallback callback) {
		this.manager = manager;
		this.title = title;
		this.callback = callback;
	}

	@Override
	public void execute(BaseActivity targetActivity) {

		manager.progressDialog = new AlertDialog.Builder(targetActivity).create();
		// The dialog is shown before its window is configured, so AlertDialog's default layout
		// does not replace the custom content.
		manager.progressDialog.show();
		manager.progressDialog.setCancelable(false);
		manager.progressDialog.setCanceledOnTouchOutside(false);
		Window mWindow = manager.progressDialog.getWindow();
		WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
		Display mDisplay = manager.getDisplay(targetActivity);
		// The size is fixed at 80% of the display height and 90% of its width; a 1920x1080 display
		// gives 1536 by 972.
		mLayoutParams.height = (int) (mDisplay.getHeight() * 0.8);
		mLayoutParams.width = (int) (mDisplay.getWidth() * 0.9);
		mLayoutParams.alpha = 0.9f;
		mWindow.setAttributes(mLayoutParams);
		mWindow.setContentView(R.layout.custom_download);

		// Title
		TextView headTextView = (TextView) mWindow.findViewById(R.id.download_title);
		headTextView.setText(this.title);

		manager.progressBar = (ProgressBar) mWindow.findViewById(R.id.pb_download);
		// Progress values are percentages, so the bar's maximum is 100 and the text starts at 0%.
		manager.progressBar.setMax(100);

		manager.progressText = (TextView) mWindow.findViewById(R.id.tv_download);
		manager.progressText.setText("0%");
		
		Button cancelDownload = (Button) mWindow.findViewById(R.id.download_btn_cancel);
		cancelDownload.setOnClickListener(new DownloadCancelListener(this, callback));

		manager.progressDialog.setOnDismissListener(new DownloadDismissListener(this, callback));
	}
}
