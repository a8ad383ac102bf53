/*
 * Toggles ordering by level in PrizeStoreActivity: each click flips levelText's selected state and
 * orderByLevel together, then reruns the enterprise search.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class ThirdFilterToggleClickListener implements View.OnClickListener {
    private final PrizeStoreActivity activity;

    ThirdFilterToggleClickListener(PrizeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.levelText.isSelected()) {
            activity.levelText.setSelected(false);
            activity.orderByLevel = false;
        } else {
            activity.levelText.setSelected(true);
            activity.orderByLevel = true;
        }

        // Page 1 makes the reordered results replace the list instead of being appended.
        activity.PageIndex = 1;
        activity.searchEnterprises();
    }
}
