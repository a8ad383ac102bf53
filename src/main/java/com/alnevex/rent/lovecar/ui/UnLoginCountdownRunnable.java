/*
 * Ticks the not-logged-in countdown once per second and rewrites the tip text with the seconds
 * left. When the count runs out, it opens LoginActivity and closes the tip page.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

/**
 * 未登录倒计时 定时器
 */
class UnLoginCountdownRunnable implements Runnable{

    final UnLoginTipsActivity activity;

    UnLoginCountdownRunnable(UnLoginTipsActivity unLoginTipsActivity){
        activity= unLoginTipsActivity;
    }

    @Override
    public void run() {
        // The next tick is queued before the decrement. Starting from 3, the text shows 2, then 1,
        // and the following tick jumps to login.
        if(activity.countdown>1){
            activity.handler.postDelayed(this, 1000);
            activity.countdown -= 1;
            activity.tipsText.setText("        由于您还未登录，无法进一步操作，我们会在"
                    + activity.countdown
                    + "s后为您自动跳转到登录界面，或者您可以返回继续浏览！！感谢您对悦途的支持！！");
        }else{
            activity.handler.removeCallbacksAndMessages(null);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
