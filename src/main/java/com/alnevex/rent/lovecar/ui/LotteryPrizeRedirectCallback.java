/*
 * Handles the button of the prize dialog shown by LotteryDrawListener. It starts PrizesActivity
 * with the ActivityID and EmployeeID extras, then finishes the lottery screen so it is no longer
 * in the back stack.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.rent.lovecar.utils.DialogUtils;

class LotteryPrizeRedirectCallback implements DialogUtils.DialogButtonListener {

    final LotteryDrawListener owner;

    LotteryPrizeRedirectCallback(LotteryDrawListener owner) {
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
