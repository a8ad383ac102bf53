/*
 * Click handler that toggles score sorting and reruns the enterprise search; the other sort flags
 * are left as they are.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class BeSpeakRepairSecondToggleListener implements View.OnClickListener {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairSecondToggleListener(BeSpeakRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flips scoreView's selected state and sortScore together, so both always match.
        if (activity.scoreView.isSelected()) {
            activity.scoreView.setSelected(false);
            activity.sortScore = false;
        } else {
            activity.scoreView.setSelected(true);
            activity.sortScore = true;
        }
        // Back to page 1 so the re-sorted reply replaces the list instead of being appended to it.
        activity.PageIndex = 1;
        activity.requestSearchEnterprises();
    }
}
