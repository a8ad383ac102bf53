/*
 * Click handler that closes the AboutUsActivity passed to its constructor by calling finish on it.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class AboutUsCloseListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsCloseListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
