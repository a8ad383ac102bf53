/*
 * onStart calls the activity's cancelOrder, reaching the activity through the click listener that
 * built this object. onStop does nothing, so no request is sent from it.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.ActionCallback;

class CancelOrderConfirmListener implements ActionCallback {

    final CancelOrderClickListener cancelClickListener;

    CancelOrderConfirmListener(CancelOrderClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onStart() {
        cancelClickListener.activity.cancelOrder();
    }

    @Override
    public void onStop() {

    }
}
