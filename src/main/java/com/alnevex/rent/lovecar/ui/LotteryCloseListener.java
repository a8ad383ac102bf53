/*
 * Closes the LotteryActivity when its view is clicked, without showing a dialog or setting a
 * result.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

class LotteryCloseListener implements OnClickListener {

    final LotteryActivity activity;

    LotteryCloseListener(LotteryActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
