/*
 * Dialog callback used when a request answers 401. When the dialog triggers onStart, it clears the
 * activity stack and opens LoginActivity from the activity that made the request.
 */
package com.alnevex.rent.lovecar.api;

import android.content.Intent;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.BaseCallback;
import com.alnevex.rent.lovecar.ui.LoginActivity;

class LoginRedirectListener extends BaseCallback {
    final ApiResponseListener owner;
    LoginRedirectListener(ApiResponseListener owner, BaseActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Finishes the activities held by ActivityStack, with null as the argument for the one to
        // keep, before the login screen is started.
        ActivityStack.getInstance().finishAllExcept(null);
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    private final BaseActivity activity;
}
