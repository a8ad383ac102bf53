/*
 * Watches QueryEnterpriseActivity's search box. Non-empty text reruns the search from page one,
 * and an emptied box hides the result area and clears the list.
 */
package com.alnevex.rent.lovecar.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class QueryTextWatcher implements TextWatcher {
    final QueryEnterpriseActivity activity;
    int previousLength;

    QueryTextWatcher(QueryEnterpriseActivity activity) {
        this.activity = activity;
        previousLength = 0;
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
        // A search runs whenever text remains. Clearing the field hides listBackView and
        // empties the adapter instead.
        if (s.toString().length() > 0) {
            // The page is reset on every change, so a new query never continues the previous
            // query's paging.
            activity.PageIndex = 1;
            activity.searchEnterprises();
        } else {
            activity.listBackView.setVisibility(View.GONE);
            activity.companyAdapter.clear();
        }
    }
}
