/*
 * Dialog callback for the cancel-order failure message. Both hooks are empty, so closing the
 * dialog leaves the order screen open.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class CancelErrorDialogListener extends BaseCallback {

    final CancelOrderCallback cancelCallback;

    CancelErrorDialogListener(CancelOrderCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }
}
