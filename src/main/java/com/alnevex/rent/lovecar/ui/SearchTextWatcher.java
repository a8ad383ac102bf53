package com.alnevex.rent.lovecar.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    private final PrizeStoreActivity activity;
    int previousLength;
    private String previousText = "";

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
        previousText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change in the text triggers a search, including same-length edits. For
        // example, "ab" to "cd" keeps length 2 but still reloads.
        if (!previousText.equals(s.toString())) {
            activity.PageIndex = 1;
            activity.searchEnterprises();
        }
    }
}
