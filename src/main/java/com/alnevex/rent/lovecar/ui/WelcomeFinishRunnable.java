/*
 * Calls the welcome page's onLoginSuccess; WelcomeLoadCallback posts it with runOnUiThread, so the
 * call runs on the UI thread.
 */
package com.alnevex.rent.lovecar.ui;

class WelcomeFinishRunnable implements Runnable {
    final WelcomeLoadCallback outer;

    WelcomeFinishRunnable(WelcomeLoadCallback welcomeLoadCallback) {
        outer = welcomeLoadCallback;
    }

    @Override
    public void run() {
        outer.activity.onLoginSuccess();
    }
}
