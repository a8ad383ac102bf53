/*
 * Reports the end of the login flow to the welcome page. Success and error both send message what
 * 1 to jumpHandler, so the page moves on either way. Success also runs onLoginSuccess on the UI
 * thread, while error first resets the stored flag to 0.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Handler;
import android.os.Message;

import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.session.LoginManager;

/**
* 数据加载完成回调
*/
class WelcomeLoadCallback implements LoginManager.LoginCallback{
    final WelcomeActivity activity;

    WelcomeLoadCallback(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new WelcomeFinishRunnable(this));
        Message msg = new Message();
        msg.what=1;
        Handler handler = activity.jumpHandler;
        // jumpHandler is read once into a local and checked for null; without a handler, the
        // message is dropped.
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(String msg) {
        AppPreferences.getInstance(activity).setFlag(0);
        Message msg1 = new Message();
        msg1.what=1;
        Handler handler = activity.jumpHandler;
        if (handler != null) {
            handler.sendMessage(msg1);
        }
    }
}
