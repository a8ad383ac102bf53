package com.alnevex.rent.lovecar.ui;

import android.view.View;

class FilterToggleClickListener implements View.OnClickListener {
    private final PrizeStoreActivity activity;

    FilterToggleClickListener(PrizeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // distanceText's selected state mirrors orderByDistance. Each click flips both and reruns the
        // search from page one.
        if (activity.distanceText.isSelected()) {
            activity.distanceText.setSelected(false);
            activity.orderByDistance = false;
        } else {
            activity.distanceText.setSelected(true);
            activity.orderByDistance = true;
        }

        activity.PageIndex = 1;
        activity.searchEnterprises();
    }
}
