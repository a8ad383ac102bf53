/*
 * One of the enterprise page's tab buttons; a click asks CompanyInfoActivity to show the tab at
 * index 0.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class CompanyInfoTab0Listener implements View.OnClickListener {
    final CompanyInfoActivity activity;

    CompanyInfoTab0Listener(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTab(0);
    }
}
