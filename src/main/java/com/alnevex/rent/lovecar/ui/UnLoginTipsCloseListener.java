/*
 * Closes the tip page from its close button. It first removes everything queued on the page's
 * handler, so a pending countdown tick cannot open the login page afterwards.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
* 未登录提示页 关闭按钮事件监听器
*/
class UnLoginTipsCloseListener implements View.OnClickListener {

    final UnLoginTipsActivity activity;

    UnLoginTipsCloseListener(UnLoginTipsActivity unLoginTipsActivity) {
        activity = unLoginTipsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.removeCallbacksAndMessages(null);
        activity.finish();
    }
}
