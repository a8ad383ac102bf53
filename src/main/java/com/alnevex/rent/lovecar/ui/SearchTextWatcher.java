package com.alnevex.rent.lovecar.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    private final PrizeStoreActivity activity;
    int previousLength;

    SearchTextWatcher(PrizeStoreActivity activity) {
        previousLength = 0;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a change in length triggers a search, so same-length edits do not reload. For
        // example, "ab" to "cd" keeps length 2.
        if (previousLength != s.toString().length()) {
            activity.PageIndex = 1;
            activity.searchEnterprises();
        }
    }
}
