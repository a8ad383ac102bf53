/*
 * When clicked, opens the category dialog over PrizesActivity's cantonList, and CantonPickCallback
 * takes the choice.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.rent.lovecar.utils.DialogUtils;

class CantonPickerClickListener implements View.OnClickListener {
    final PrizesActivity activity;

    CantonPickerClickListener(PrizesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With a null or empty list, such as before prizes are bound, the click does nothing.
        if (activity.cantonList == null || activity.cantonList.size() <= 0) return;

        DialogUtils.getInstance().showCantonDialog(activity, "", activity.cantonList, new CantonPickCallback(this));
    }
}
