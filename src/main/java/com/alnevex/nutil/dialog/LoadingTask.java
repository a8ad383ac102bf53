/*
 * Shows a loading dialog with an animated image and message text, sized by the manager's
 * loadingSize fractions or by defaults. Any loading dialog the target activity is already showing
 * is replaced. The new dialog is recorded on the activity, where text updates and later dismissals
 * find it.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.until.R;

class LoadingTask extends ActivityTask {
	final DialogManager manager;
	private final String message;

	LoadingTask(DialogManager manager, String message) {
		this.manager = manager;
		this.message = message;
	}

	@Override
	public void execute(BaseActivity targetActivity) {
		// An activity keeps one loading dialog, so a previous one that is still showing is
		// dismissed before the new one is built.
		if (targetActivity.getLoadingDialog() != null && targetActivity.getLoadingDialog().isShowing()) {
			targetActivity.getLoadingDialog().dismiss();
		}

		Dialog mCustomDialog = new AlertDialog.Builder(targetActivity).create();
		// Outside taps do not close the dialog, but back still can, because cancelable keeps its
		// default of true.
		mCustomDialog.setCanceledOnTouchOutside(false);
		mCustomDialog.show();
		Window mWindow = mCustomDialog.getWindow();
		WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
		Display mDisplay = manager.getDisplay(targetActivity);
		// height & width
		if (manager.loadingSize == null) {
			// The defaults are 60% of the display height and 90% of its width; a 1920x1080 display
			// gives 1152 by 972.
			mLayoutParams.height = (int) (mDisplay.getHeight() * 0.6);
			mLayoutParams.width = (int) (mDisplay.getWidth() * 0.9);
		} else {
			mLayoutParams.height = (int) (mDisplay.getHeight() * manager.loadingSize.getHeight());
			mLayoutParams.width = (int) (mDisplay.getWidth() * manager.loadingSize.getWidth());
		}
		mLayoutParams.alpha = 0.9f;
		mWindow.setAttributes(mLayoutParams);
		mWindow.setContentView(R.layout.loading);
		TextView tvLoading = (TextView) mWindow.findViewById(R.id.txt_loading);
		tvLoading.setText(message);

		ImageView iv = (ImageView) mWindow.findViewById(R.id.iv_loading);
		// The loading layout must give the image an AnimationDrawable background, or this cast
		// fails.
		AnimationDrawable anim = (AnimationDrawable) iv.getBackground();
		anim.start();
		targetActivity.setLoadingDialog(mCustomDialog);
	}
}
