/*
 * Selects the fourth KnowUs tab by calling selectTab(3) on the owning activity when its view is
 * clicked.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

class KnowUsTab3ClickListener implements OnClickListener {

    final KnowUsActivity activity;

    KnowUsTab3ClickListener(KnowUsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(3);
    }
}
