/*
 * Selects the second KnowUs tab by calling selectTab(1) on the owning activity when its view is
 * clicked.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

class KnowUsTab1ClickListener implements OnClickListener {

    final KnowUsActivity activity;

    KnowUsTab1ClickListener(KnowUsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(1);
    }

}
