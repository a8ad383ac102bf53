/*
 * Dialog callback bound directly to a LotteryActivity. onPause finishes that activity and onStart
 * is empty.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class LotteryDialogCallback extends BaseCallback {

    final LotteryActivity activity;

    LotteryDialogCallback(LotteryActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        activity.finish();
    }
}
