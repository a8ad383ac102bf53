/*
 * Once AppInstallManager delivers an app id, starts map location and then the login check on the
 * welcome page; the id value itself is not used here.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.utils.AppInstallManager;

/**
 * 欢迎页面 项目初始化回调  地图初始化
 */
class WelcomeInitCallback implements AppInstallManager.AppIdCallback  {
    final WelcomeStartRunnable outer;

    WelcomeInitCallback(WelcomeStartRunnable outer1) {
        outer = outer1;
    }

    @Override
    public void onAppIdReceived(String s) {
        outer.activity.initMapLocation();
        outer.activity.checkLoginAndNavigate();
    }
}
