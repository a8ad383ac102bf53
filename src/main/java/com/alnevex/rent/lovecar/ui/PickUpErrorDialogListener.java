/*
 * Callback for the pick-up failure message. Both hooks are empty, so closing the dialog keeps the
 * order detail screen open.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class PickUpErrorDialogListener extends BaseCallback {

    final PickUpCarCallback pickUpCallback;

    PickUpErrorDialogListener(PickUpCarCallback pickUpCallback) {
        this.pickUpCallback = pickUpCallback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

}
