/*
 * Closes the message page when its back button is tapped, returning to whatever page sits below it
 * on the stack.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- click listener: back button on message page
class MessageBackListener implements View.OnClickListener {

    final MyMessageActivity activity;

    MessageBackListener(MyMessageActivity myMessageActivity) {
        this.activity = myMessageActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
