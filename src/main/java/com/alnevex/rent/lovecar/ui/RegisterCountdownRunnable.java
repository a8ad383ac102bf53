/*
 * Ticks once per second until the countdown ends, then re-enables the SMS button and loads a new
 * image code.
 */
package com.alnevex.rent.lovecar.ui;

/** 获取验证码的倒计时定时器 (每隔1秒刷新一次) */
class RegisterCountdownRunnable implements Runnable {
	final RegisterActivity activity;

	RegisterCountdownRunnable(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity.isFinishing()) {
			return;
		}
		if(activity.countdown > 0) {
			// Reposted before the decrement, so from countdown 2 the button shows 1S, then 0S,
			// then resets on the next tick.
			activity.handler.postDelayed(this, 1000L);
			activity.countdown --;
			activity.smsCodeButton.setEnabled(false);
			activity.smsCodeButton.setText(new StringBuilder(String.valueOf(activity.countdown)).append("S").toString());
		} else {
			activity.smsCodeButton.setEnabled(true);
			activity.smsCodeButton.setText("获取验证码");
			activity.loadCheckCodeImg();
		}
	}
}
