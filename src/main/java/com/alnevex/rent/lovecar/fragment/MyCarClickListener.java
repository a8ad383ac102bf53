/*
 * Opens the car detail screen from the user fragment. It passes a CheckEtFile extra whose value is
 * its own name, which the target screen can test for.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.MyCarDetailActivity;

class MyCarClickListener implements View.OnClickListener {
    final UserFragment userFragment;

    MyCarClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent(userFragment.getActivity(), MyCarDetailActivity.class);
        intent.putExtra("CheckEtFile", "CheckEtFile");
        userFragment.startActivity(intent);
    }
}
