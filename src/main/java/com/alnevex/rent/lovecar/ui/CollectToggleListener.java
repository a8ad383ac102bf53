/*
 * Follow/unfollow toggle on the enterprise page that chooses the request from the loaded
 * enterprise's IsCollect flag.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class CollectToggleListener implements View.OnClickListener {
    final CompanyInfoActivity activity;

    CollectToggleListener(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before enterpriseResponse is loaded, or when IsCollect is neither 0 nor 1, a click does
        // nothing.
        if (activity.enterpriseResponse != null && activity.enterpriseResponse.IsCollect == 0) {
            activity.collectEnterprise();
        } else if (activity.enterpriseResponse != null && activity.enterpriseResponse.IsCollect == 1) {
            activity.uncollectEnterprise();
        }
    }
}
