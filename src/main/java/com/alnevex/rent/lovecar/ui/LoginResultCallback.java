/*
 * Receives the result of LoginManager.sendLogin, started by LoginSubmitListener. On success it
 * clears the activity stack, opens MainActivity and closes the keyboard. On failure it shows the
 * server's error text in a dialog.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.AppUtil;
import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.session.LoginManager;

class LoginResultCallback implements LoginManager.LoginCallback {

    final LoginSubmitListener owner;

    LoginResultCallback(LoginSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ActivityStack.getInstance().finishAllExcept(null);
        owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
        // Closing the keyboard is best effort. A failure here is ignored, so it cannot stop the
        // navigation that has already begun.
        try {
            AppUtil.closeSoftInput(owner.activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String errMsg) {
        DialogManager.getInstance().showMessage("提示", errMsg, false, null, owner.activity, null);
    }

}
