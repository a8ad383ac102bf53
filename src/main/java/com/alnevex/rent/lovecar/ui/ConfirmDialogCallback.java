/*
 * Callback for the exchange confirmation dialog: onStop calls fetchPrize on PrizesActivity, and
 * onStart does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.ActionCallback;

class ConfirmDialogCallback implements ActionCallback {
    final ConfirmExchangeClickListener owner;

    ConfirmDialogCallback(ConfirmExchangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        owner.activity.fetchPrize();
    }
}
