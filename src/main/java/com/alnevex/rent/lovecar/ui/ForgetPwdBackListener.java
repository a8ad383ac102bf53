/*
 * Back control for the forgot-password screen; a click finishes ForgetPwdActivity and returns to
 * the previous screen.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class ForgetPwdBackListener implements View.OnClickListener {
    final ForgetPwdActivity activity;

    ForgetPwdBackListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
