/*
 * Opens ForgetPwdActivity from the login screen when clicked. The login activity is not finished,
 * so the user can come back to it.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LoginForgetPwdListener implements OnClickListener {

    final LoginActivity activity;

    LoginForgetPwdListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
    }

}
