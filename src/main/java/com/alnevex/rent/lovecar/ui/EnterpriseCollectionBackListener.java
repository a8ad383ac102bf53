/*
 * Back control for the list of collected enterprises; a click finishes
 * EnterpriseCollectionActivity and returns to the screen beneath it.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class EnterpriseCollectionBackListener implements View.OnClickListener {
    final EnterpriseCollectionActivity activity;

    EnterpriseCollectionBackListener(EnterpriseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
