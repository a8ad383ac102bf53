/*
 * Selects the third KnowUs tab by calling selectTab(2) on the owning activity when its view is
 * clicked.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

class KnowUsTab2ClickListener implements OnClickListener {

    final KnowUsActivity activity;

    KnowUsTab2ClickListener(KnowUsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2);
    }

}
