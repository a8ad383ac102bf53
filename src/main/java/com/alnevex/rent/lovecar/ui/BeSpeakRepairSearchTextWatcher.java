/*
 * Reruns the enterprise search from page 1 whenever an edit changes the length of the watched
 * text.
 */
package com.alnevex.rent.lovecar.ui;

import android.text.Editable;
import android.text.TextWatcher;

class BeSpeakRepairSearchTextWatcher implements TextWatcher {
    final BeSpeakRepairActivity activity;
    int lastLength;

    BeSpeakRepairSearchTextWatcher(BeSpeakRepairActivity activity) {
        this.activity = activity;
        this.lastLength = 0;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.lastLength = s.length();
    }

    public void afterTextChanged(Editable s) {
        // Only a length change counts: replacing "ab" with "ac" keeps length 2 and sends no
        // request.
        if (this.lastLength != s.toString().length()) {
            this.activity.PageIndex = 1;
            this.activity.requestSearchEnterprises();
        }
    }
}
