/*
 * Click handler that toggles level sorting and reruns the enterprise search from page 1.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class BeSpeakRepairThirdToggleListener implements View.OnClickListener {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairThirdToggleListener(BeSpeakRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view's selected state and sortLevel are flipped together, so they always match.
        if (activity.levelView.isSelected()) {
            activity.levelView.setSelected(false);
            activity.sortLevel = false;
        } else {
            activity.levelView.setSelected(true);
            activity.sortLevel = true;
        }
        activity.PageIndex = 1;
        activity.requestSearchEnterprises();
    }
}
