/*
 * Shows a single-button message dialog built by DialogFactory from the custom_message layout,
 * sized by the manager's messageSize fractions or by defaults. Tapping the text reports onResume,
 * tapping the button closes the dialog and reports onStart, and any dismissal reports onPause. A
 * non-zero timeout also schedules an automatic dismissal through the manager's handler. That
 * message is keyed by a fresh request id, so the dismiss listener can withdraw it.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.BaseCallback;
import com.alnevex.nutil.comm.DialogFactory;
import com.alnevex.until.R;

import java.util.Date;

class MessageDialogTask extends ActivityTask {
	final DialogManager manager;
	private final BaseActivity activity;
	private final String title;
	private final boolean highlightTitle;
	private final String message;
	private final String buttonText;
	private final int timeout;
	private final BaseCallback callback;

	MessageDialogTask(DialogManager manager, BaseActivity activity, String title, boolean highlightTitle,
			String message, String buttonText, int timeout, BaseCallback callback) {
		this.manager = manager;
		this.activity = activity;
		this.title = title;
		this.highlightTitle = highlightTitle;
		this.message = message;
		this.buttonText = buttonText;
		this.timeout = timeout;
		this.callback = callback;
	}

	/**
	 * Stays 0 when no timeout is scheduled; the counter's incrementAndGet yields 1 first, so 0
	 * never matches a scheduled message.
	 */
	int requestId = 0;

	@Override
	public void execute(BaseActivity targetActivity) {
		// Create Dialog
		final AlertDialog mCustomDialog = DialogFactory.getInstance().createDialog(activity);
		// The dialog is shown before its window is configured, so the custom content set
		// afterwards is kept.
		mCustomDialog.show();
		Window mWindow = mCustomDialog.getWindow();
		WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
		Display mDisplay = manager.getDisplay(targetActivity);

		// height & width
		if (manager.messageSize == null) {
			// The defaults are 60% of the display height and 80% of its width; a 1920x1080 display
			// gives 1152 by 864.
			mLayoutParams.height = (int) (mDisplay.getHeight() * 0.6);
			mLayoutParams.width = (int) (mDisplay.getWidth() * 0.8);
		} else {
			mLayoutParams.height = (int) (mDisplay.getHeight() * manager.messageSize.getHeight());
			mLayoutParams.width = (int) (mDisplay.getWidth() * manager.messageSize.getWidth());
		}
		mLayoutParams.alpha = 0.9f;
		mWindow.setAttributes(mLayoutParams);
		mWindow.setContentView(R.layout.custom_message);
		TextView messageTitle = (TextView) mWindow.findViewById(R.id.message_title);
		messageTitle.setText(title);
		if (highlightTitle) {
			// 0xffff0000 is opaque red in ARGB.
			messageTitle.setTextColor(0xffff0000);
		}
		TextView messageContent = (TextView) mWindow.findViewById(R.id.meassge_conten);
		messageContent.setText(message);
		messageContent.setOnClickListener(new ContentClickListener(this, callback));
		Button comfirmButton = (Button) mWindow.findViewById(R.id.message_btn_comf);
		// A null buttonText keeps the label set in the layout.
		if (buttonText != null) {
			comfirmButton.setText(buttonText);
		}
		comfirmButton.setOnClickListener(new ConfirmClickListener(this, mCustomDialog, callback));
		// The dismiss listener runs on every close path, including the confirm button and the
		// timed dismissal.
		mCustomDialog.setOnDismissListener(new MessageDismissListener(this, callback));

		targetActivity.getShownDialogs().add(mCustomDialog);
		// The timeout is in milliseconds; for example, 3000 closes the dialog about three seconds
		// after it appears, unless an earlier close withdraws the pending message.
		if (timeout != 0) {
			requestId = manager.requestCounter.incrementAndGet();
			TimedDialog timedDialog = new TimedDialog();
			timedDialog.dialog = mCustomDialog;
			timedDialog.createdAt = new Date().getTime();
			Message msg = new Message();
			msg.what = requestId;
			msg.obj = timedDialog;
			manager.mHandler.sendMessageDelayed(msg, timeout);
		}
	}
}
