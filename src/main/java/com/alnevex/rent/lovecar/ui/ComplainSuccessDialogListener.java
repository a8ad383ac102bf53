/*
 * Dialog callback used after a successful complaint submission. Its onPause hook finishes the
 * complaint screen, and onStart does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class ComplainSuccessDialogListener extends BaseCallback {
    final ComplainSubmitCallback callback;

    ComplainSuccessDialogListener(ComplainSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        callback.activity.finish();
    }
}
