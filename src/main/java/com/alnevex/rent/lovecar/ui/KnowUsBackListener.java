/*
 * Closes the KnowUsActivity it was built with when its view is clicked, ending that screen.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

class KnowUsBackListener implements OnClickListener {

    final KnowUsActivity activity;

    KnowUsBackListener(KnowUsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
