/*
 * Closes the navigation page when its back button is tapped, returning to whatever page sits below
 * it on the stack.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- helper class: back button on navigation page
class NavigationBackListener implements View.OnClickListener {

    final NavigationActivity activity;

    NavigationBackListener(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
