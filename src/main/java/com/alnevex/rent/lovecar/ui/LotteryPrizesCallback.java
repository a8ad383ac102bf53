/*
 * Handles the button of the prize dialog shown when the animation ends. It opens PrizesActivity
 * with the lottery screen's ActivityID and EmployeeID, then closes that screen. The type argument
 * is not read.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.rent.lovecar.utils.DialogUtils;

class LotteryPrizesCallback implements DialogUtils.DialogButtonListener {

    final LotteryAnimationListener owner;

    LotteryPrizesCallback(LotteryAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(String type) {
        Intent intent = new Intent(owner.activity, PrizesActivity.class);
        intent.putExtra("ActivityID", owner.activity.activityId);
        intent.putExtra("EmployeeID", owner.activity.employeeId);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }

}
