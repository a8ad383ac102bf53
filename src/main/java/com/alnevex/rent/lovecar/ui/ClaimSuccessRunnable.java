/*
 * Shows a short "领取成功" toast (the literal 0 is Toast.LENGTH_SHORT) and closes PrizesActivity;
 * ClaimPrizeCallback posts it to the UI thread.
 */
package com.alnevex.rent.lovecar.ui;

import android.widget.Toast;

class ClaimSuccessRunnable implements Runnable {
    final ClaimPrizeCallback owner;

    ClaimSuccessRunnable(ClaimPrizeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "领取成功", 0).show();
        owner.activity.finish();
    }
}
