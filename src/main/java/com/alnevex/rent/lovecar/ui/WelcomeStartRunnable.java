/*
 * Starts the welcome page's launch. With a network, it asks AppInstallManager for the app id, and
 * the callback goes on to location and login. Without a network, it shows a choice dialog whose
 * NetworkErrorCallback retries or quits.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.utils.AppInstallManager;

/**
 * 欢迎页面 项目启动
 */
class WelcomeStartRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeStartRunnable(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void run() {
        if (activity.isNetworkAvailable()) {
            AppInstallManager.getInstance().fetchAppId(activity, new WelcomeInitCallback(this));
        } else {
            DialogManager.getInstance().showChoice("提示", "网络异常", activity.buttonLabels, false, new NetworkErrorCallback(this), activity);
        }
    }
}
