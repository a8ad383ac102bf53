/*
 * onStart calls confirmGetCar on the activity, reached through the click listener that built this
 * object. onStop does nothing, so no request is sent from it.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.ActionCallback;

class PickUpConfirmListener implements ActionCallback {

    final PickUpCarClickListener pickUpClickListener;

    PickUpConfirmListener(PickUpCarClickListener pickUpClickListener) {
        this.pickUpClickListener = pickUpClickListener;
    }

    @Override
    public void onStart() {
        pickUpClickListener.activity.confirmGetCar();
    }

    @Override
    public void onStop() {

    }
}
