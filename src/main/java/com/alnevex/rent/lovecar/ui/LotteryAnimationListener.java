/*
 * When the lottery animation ends, shows the prize dialog for the activity's scanResult. The
 * dialog's button is handled by LotteryPrizesCallback.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.animation.Animation;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.utils.DialogUtils;

class LotteryAnimationListener implements Animation.AnimationListener {

    final LotteryActivity activity;

    LotteryAnimationListener(LotteryActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        DialogUtils.getInstance().showLotteryDialog(activity,
                R.drawable.lottery_congratulations,
                "恭喜您，获得《" + activity.scanResult + "》！", "前去领奖", new LotteryPrizesCallback(this));

        // Once running is set, LotteryDrawListener shows the prize dialog again on later clicks.
        activity.running = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
