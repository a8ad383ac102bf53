/*
 * Back control for the complaint and suggestion screen; a click finishes ComplainSuggestActivity
 * and returns to the previous screen.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class ComplainBackListener implements View.OnClickListener {
    final ComplainSuggestActivity activity;

    ComplainBackListener(ComplainSuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
