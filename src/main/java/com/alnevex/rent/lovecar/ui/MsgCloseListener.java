/*
 * Closes the MsgContentActivity it belongs to when clicked.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

class MsgCloseListener implements OnClickListener {

    final MsgContentActivity activity;

    MsgCloseListener(MsgContentActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
