/*
 * Waits on the welcome page for two messages: what 0 when location finishes and what 1 when the
 * login flow finishes. Each message is recorded as a flag in the activity, and other values only
 * trigger the check below.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 *  欢迎页面消息处理
 *  定位与登录均完成后 跳转到主页面 同时关闭欢迎页面
 */
class WelcomeHandler extends Handler {

    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //定位完成
            case 0:
                activity.navigating = true;
                break;
            //登录流程完成
            case 1:
                activity.finished = true;
                break;
            default:
                break;
        }
        // The jump happens on whichever message arrives second, in either order. Pending messages
        // are cleared first, so queued ones are not handled after the page is left.
        if (activity.navigating && activity.finished) {
            activity.jumpHandler.removeCallbacksAndMessages(null);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
