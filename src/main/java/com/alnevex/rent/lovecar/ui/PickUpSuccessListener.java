/*
 * After a successful pick-up, onPause starts MainActivity with a FromOrderDetail marker extra and
 * then finishes the order detail activity, so going back does not return to it.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.base.callback.BaseCallback;

class PickUpSuccessListener extends BaseCallback {

    final PickUpCarCallback pickUpCallback;

    PickUpSuccessListener(PickUpCarCallback pickUpCallback) {
        this.pickUpCallback = pickUpCallback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        Intent intent = new Intent(pickUpCallback.activity, MainActivity.class);
        intent.putExtra("FromOrderDetail", "FromOrderDetail");
        pickUpCallback.activity.startActivity(intent);
        pickUpCallback.activity.finish();
    }
}
