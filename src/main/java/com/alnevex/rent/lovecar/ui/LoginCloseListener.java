/*
 * Hides the soft keyboard and then closes the login screen when clicked.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class LoginCloseListener implements OnClickListener {

    final LoginActivity activity;

    LoginCloseListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // getCurrentFocus can return null when no view has focus. Any exception here is swallowed
        // so that finish below still runs.
        try {
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) { // ignored
        }
        activity.finish();
    }

}
