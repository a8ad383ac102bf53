/*
 * Back control for the enterprise detail screen; a click finishes the activity and returns to the
 * screen that launched it.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class CompanyInfoBackListener implements View.OnClickListener {
    final CompanyInfoActivity activity;

    CompanyInfoBackListener(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
