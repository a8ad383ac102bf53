/*
 * Handles a click on the draw control, choosing what to show from the activity's rotateDegrees and
 * running fields.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.utils.DialogUtils;

class LotteryDrawListener implements OnClickListener {

    final LotteryActivity activity;

    LotteryDrawListener(LotteryActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // With a positive rotateDegrees, the prize dialog is shown again only after the animation
        // has set running; before that the click does nothing. With zero or negative degrees,
        // scanResult is shown as a plain message, and confirming it closes the screen.
        if (activity.rotateDegrees > 0) {
            if (activity.running) {
                DialogUtils.getInstance().showLotteryDialog(activity,
                        R.drawable.lottery_congratulations,
                        "恭喜您，获得《" + activity.scanResult + "》！", "前去领奖", new LotteryPrizeRedirectCallback(this));
            }
        } else {
            DialogManager.getInstance().showMessage("提示", activity.scanResult + "",
                    true, new LotteryConfirmCallback(this), activity, "确定");
        }
    }

}
