/*
 * Builds and shows a two-button choice dialog from the custom_dialog layout when run against an
 * activity. The window is sized as a fraction of the display, and the title and message are filled
 * in. The left button closes the dialog and then calls onStart, the right button calls onStop and
 * then closes it, and the cancel area only closes it. The shown dialog is added to the target
 * activity's list of shown dialogs.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.ActionCallback;
import com.alnevex.until.R;

class ChoiceDialogTask extends ActivityTask {
	final DialogManager manager;
	private final BaseActivity activity;
	private final String title;
	private final boolean leftAligned;
	private final String message;
	private final String[] buttonTexts;
	private final ActionCallback callback;

	ChoiceDialogTask(DialogManager manager, BaseActivity activity, String title, boolean leftAligned,
			String message, String[] buttonTexts, ActionCallback callback) {
		this.manager = manager;
		this.activity = activity;
		this.title = title;
		this.leftAligned = leftAligned;
		this.message = message;
		this.buttonTexts = buttonTexts;
		this.callback = callback;
	}

	@Override
	public void execute(BaseActivity targetActivity) {

		// The dialog is built on, and sized from, the activity captured at construction; the
		// targetActivity is used only to record it.
		final AlertDialog mCustomDialog = new AlertDialog.Builder(activity).create();
		// The window's content is set after show() so that AlertDialog's default layout, installed
		// on first show, does not replace it.
		mCustomDialog.show();
		mCustomDialog.setCancelable(true);
		mCustomDialog.setCanceledOnTouchOutside(false);
		Window mWindow = mCustomDialog.getWindow();
		WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
		Display mDisplay = manager.getDisplay(activity);

		// height & width
		if (manager.choiceSize == null) {
			// Without a choiceSize the window takes 60% of the display height and 85% of its
			// width; a 1920x1080 display gives 1152 high by 918 wide. A choiceSize supplies those
			// fractions instead.
			mLayoutParams.height = (int) (mDisplay.getHeight() * 0.6);
			mLayoutParams.width = (int) (mDisplay.getWidth() * 0.85);
		} else {
			mLayoutParams.height = (int) (mDisplay.getHeight() * manager.choiceSize.getHeight());
			mLayoutParams.width = (int) (mDisplay.getWidth() * manager.choiceSize.getWidth());
		}
		// An alpha of 0.9 makes the whole dialog window slightly translucent.
		mLayoutParams.alpha = 0.9f;
		mWindow.setAttributes(mLayoutParams);
		mWindow.setContentView(R.layout.custom_dialog);
		TextView messageTitle = (TextView) mWindow.findViewById(R.id.dialog_title);
		messageTitle.setText(title);
		TextView messageContent = (TextView) mWindow.findViewById(R.id.dialog_message);

		// Only left alignment is forced; otherwise the message keeps the gravity set in the
		// layout.
		if (leftAligned) {
			messageContent.setGravity(Gravity.LEFT);
		}

		messageContent.setText(message);
		Button leftButton = (Button) mWindow.findViewById(R.id.dialog_btn_left);
		// A label replaces the layout default only when the array is non-null and the entry is
		// non-empty; a non-null array must hold at least two entries.
		if (buttonTexts != null && !"".equals(buttonTexts[0])) {
			leftButton.setText(buttonTexts[0]);
		}
		leftButton.setOnClickListener(new LeftClickListener(this, mCustomDialog, callback));
		Button rightButton = (Button) mWindow.findViewById(R.id.dialog_btn_right);
		if (buttonTexts != null && !"".equals(buttonTexts[1])) {
			rightButton.setText(buttonTexts[1]);
		}
		rightButton.setOnClickListener(new RightClickListener(this, callback, mCustomDialog));

		RelativeLayout cancel = (RelativeLayout) mWindow.findViewById(R.id.dialog_cancel_layout);
		cancel.setOnClickListener(new CancelClickListener(this, mCustomDialog));
		// The dialog is recorded on the target activity, which can differ from the activity it was
		// built on.
		targetActivity.getShownDialogs().add(mCustomDialog);
	}
}
