/*
 * Stores the located position in LocationCache, then sends message what 0 to the welcome page's
 * jumpHandler. That message is one of the two signals WelcomeHandler waits for before leaving the
 * welcome page.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Message;

import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.mapmanager.LocationCallback;
import com.alnevex.rent.lovecar.mapmanager.MyLocation;

/**
 * 地图初始化 回调
 */
class MapInitListener implements LocationCallback {
    final WelcomeActivity activity;

    MapInitListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void onLocated(MyLocation myLocation) {
        LocationCache.setCachedLocation(myLocation);
        Message msg = new Message();
        msg.what = 0;
        activity.jumpHandler.sendMessage(msg);
    }
}
