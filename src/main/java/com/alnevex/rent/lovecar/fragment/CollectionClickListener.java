/*
 * Opens the enterprise collection screen when its entry in the user fragment is clicked, using the
 * fragment's host activity as the launch context.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.EnterpriseCollectionActivity;

class CollectionClickListener implements View.OnClickListener {
    final UserFragment userFragment;

    CollectionClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    public void onClick(View v) {
        userFragment.startActivity(new Intent(userFragment.getActivity(), EnterpriseCollectionActivity.class));
    }
}
