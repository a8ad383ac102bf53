/*
 * Opens the user's message screen when its entry in the user fragment is clicked, using the
 * fragment's host activity as the launch context.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.MyMessageActivity;

class MessageClickListener implements View.OnClickListener {
    final UserFragment userFragment;

    MessageClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    public void onClick(View v) {
        userFragment.startActivity(new Intent(userFragment.getActivity(), MyMessageActivity.class));
    }
}
