/*
 * Click handler that asks ForgetPwdActivity for a new captcha image, the same call the countdown
 * makes when it ends.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class RefreshCaptchaListener implements View.OnClickListener {
    final ForgetPwdActivity activity;

    RefreshCaptchaListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCheckCodeImage();
    }
}
