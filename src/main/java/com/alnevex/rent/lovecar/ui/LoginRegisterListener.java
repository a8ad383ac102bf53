/*
 * Opens RegisterActivity from the login screen when clicked. The login activity is not finished
 * and stays in the back stack.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LoginRegisterListener implements OnClickListener {

    final LoginActivity activity;

    LoginRegisterListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

}
