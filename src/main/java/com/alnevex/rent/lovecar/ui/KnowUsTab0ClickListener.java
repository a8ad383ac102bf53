/*
 * Selects the first KnowUs tab by calling selectTab(0) on the owning activity when its view is
 * clicked.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

class KnowUsTab0ClickListener implements OnClickListener {

    final KnowUsActivity activity;

    KnowUsTab0ClickListener(KnowUsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0);
    }

}
