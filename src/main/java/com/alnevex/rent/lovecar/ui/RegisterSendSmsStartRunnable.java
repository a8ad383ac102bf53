/*
 * Runs on the UI thread once the SMS is sent: it disables the SMS button and schedules the
 * activity's countdown task one second later.
 */
package com.alnevex.rent.lovecar.ui;

class RegisterSendSmsStartRunnable implements Runnable {
	final RegisterSendSmsCallback callback;

	RegisterSendSmsStartRunnable(RegisterSendSmsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.clickListener.activity.smsCodeButton.setEnabled(false);
		callback.clickListener.activity.handler.postDelayed(callback.clickListener.activity.countdownTask, 1000L);
	}
}
