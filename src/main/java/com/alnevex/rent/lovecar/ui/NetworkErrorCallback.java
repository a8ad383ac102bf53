/*
 * Handles the choices of the welcome page's no-network dialog. onStart shows a connecting text and
 * reruns the activity's delayedStart after 2000 ms; onStop clears jumpHandler, finishes every
 * activity and kills the process.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Handler;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.callback.ActionCallback;

class NetworkErrorCallback implements ActionCallback {
    final WelcomeStartRunnable outer;

    NetworkErrorCallback(WelcomeStartRunnable welcomeStartRunnable) {
        outer = welcomeStartRunnable;
    }

    @Override
    public void onStart() {
        //2秒后重新尝试启动
        outer.activity.networkText.setText("网络连接中...");
        Handler handler1 = new Handler();
        handler1.postDelayed(outer.activity.delayedStart, 2000);
    }

    @Override
    public void onStop() {
        // Clearing jumpHandler first keeps a queued location or login message from opening the
        // main page while the app shuts down.
        outer.activity.jumpHandler.removeCallbacksAndMessages(null);
        //关闭所有页面 并结束进程
        ActivityStack.getInstance().finishAllExcept(null);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
