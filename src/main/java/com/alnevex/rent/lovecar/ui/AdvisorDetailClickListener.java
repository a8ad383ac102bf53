/*
 * Opens AdvisorDetailActivity from the order detail screen when clicked. The intent carries no
 * extras, so no order data is passed along.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

class AdvisorDetailClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    AdvisorDetailClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AdvisorDetailActivity.class);
        activity.startActivity(intent);
    }
}
