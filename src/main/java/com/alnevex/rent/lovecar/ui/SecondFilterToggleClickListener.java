package com.alnevex.rent.lovecar.ui;

import android.view.View;

class SecondFilterToggleClickListener implements View.OnClickListener {
    private final PrizeStoreActivity activity;

    SecondFilterToggleClickListener(PrizeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // scoreText's selected state mirrors orderByScore. Each click flips both and reruns the
        // search from page one.
        if (activity.scoreText.isSelected()) {
            activity.scoreText.setSelected(false);
            activity.orderByScore = false;
        } else {
            activity.scoreText.setSelected(true);
            activity.orderByScore = true;
        }

        activity.PageIndex = 1;
        activity.searchEnterprises();
    }
}
