/*
 * Click handler that closes the BeSpeakMainTainActivity it holds by calling finish, so each tap on
 * its view ends that screen.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class BeSpeakMainTainCloseListener implements View.OnClickListener {
    final BeSpeakMainTainActivity activity;

    BeSpeakMainTainCloseListener(BeSpeakMainTainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
