/*
 * Callback for the message dialog opened by LotteryDrawListener. onPause finishes the lottery
 * screen and onStart does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class LotteryConfirmCallback extends BaseCallback {

    final LotteryDrawListener owner;

    LotteryConfirmCallback(LotteryDrawListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPause() {
        owner.activity.finish();
    }

    @Override
    public void onStart() {

    }

}
