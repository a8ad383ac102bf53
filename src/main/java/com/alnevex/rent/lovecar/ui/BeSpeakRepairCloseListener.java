/*
 * Closes the BeSpeakRepairActivity, hiding the soft keyboard of the focused window first.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BeSpeakRepairCloseListener implements View.OnClickListener {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairCloseListener(BeSpeakRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getCurrentFocus can return null when no view has focus; the exception is swallowed so
        // finish still runs.
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception ex) {
        }
        activity.finish();
    }
}
