/*
 * Opens the about screen when its view in the user fragment is clicked, using the fragment's host
 * activity as the launch context.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.AboutUsActivity;

class AboutUsClickListener implements View.OnClickListener {
    final UserFragment userFragment;

    AboutUsClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    public void onClick(View v) {
        userFragment.startActivity(new Intent(userFragment.getActivity(), AboutUsActivity.class));
    }
}
