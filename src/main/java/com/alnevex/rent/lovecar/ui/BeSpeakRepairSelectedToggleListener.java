/*
 * Click handler that toggles distance sorting and reruns the enterprise search; the score and
 * level flags are left as they are.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class BeSpeakRepairSelectedToggleListener implements View.OnClickListener {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairSelectedToggleListener(BeSpeakRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flips distanceView's selected state and sortDistance together, so both always match.
        if (activity.distanceView.isSelected()) {
            activity.distanceView.setSelected(false);
            activity.sortDistance = false;
        } else {
            activity.distanceView.setSelected(true);
            activity.sortDistance = true;
        }
        // Resetting to page 1 makes the reply replace the shown list under the new order.
        activity.PageIndex = 1;
        activity.requestSearchEnterprises();
    }
}
