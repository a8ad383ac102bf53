/*
 * Callback for the cancel-success message. onPause finishes the order detail activity, reached
 * through the HTTP callback that created this object; onStart does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class CancelOrderSuccessListener extends BaseCallback {

    final CancelOrderCallback cancelCallback;

    CancelOrderSuccessListener(CancelOrderCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        cancelCallback.activity.finish();
    }
}
