/*
 * One-second tick for the SMS resend button that reschedules itself. It counts countdownSeconds
 * down on the activity's handler; at zero it re-enables the button and fetches a new captcha.
 */
package com.alnevex.rent.lovecar.ui;

class CodeCountdownTask implements Runnable {
    final ForgetPwdActivity activity;

    CodeCountdownTask(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            // The task reposts before decrementing. Starting at 60, the first tick shows 59S, and
            // the tick after the one that shows 0S takes the else branch.
            activity.handler.postDelayed(this, 1000);
            activity.countdownSeconds--;
            activity.sendSmsButton.setEnabled(false);
            activity.sendSmsButton.setText(activity.countdownSeconds + "S");
        } else {
            activity.sendSmsButton.setEnabled(true);
            activity.sendSmsButton.setText("获取验证码");
            activity.requestCheckCodeImage();
        }
    }
}
