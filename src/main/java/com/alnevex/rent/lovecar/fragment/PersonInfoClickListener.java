/*
 * Opens the personal info screen with the user info the fragment last stored as an extra. It is
 * started for a result with request code 0, so the fragment gets a callback when that screen
 * returns.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.PersonInfoActivity;

class PersonInfoClickListener implements View.OnClickListener {
    final UserFragment userFragment;

    PersonInfoClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent(userFragment.getActivity(), PersonInfoActivity.class);
        intent.putExtra("ResponseUserInfo", userFragment.userInfo);
        userFragment.startActivityForResult(intent, 0);
    }
}
