/*
 * onPause finishes OrderPayActivity, reached through the click listener that created this
 * callback; onStart does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class UnsupportedPayDialogListener extends BaseCallback {

    final UnsupportedPayClickListener clickListener;

    UnsupportedPayDialogListener(UnsupportedPayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        clickListener.activity.finish();
    }
}
