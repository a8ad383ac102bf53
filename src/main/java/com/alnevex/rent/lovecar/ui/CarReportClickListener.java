/*
 * Opens CarReportActivity for the current order. It passes the activity's responseOrder object
 * under the key responseOrder, so the report screen gets the whole order rather than one field.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

class CarReportClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    CarReportClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CarReportActivity.class);
        intent.putExtra("responseOrder", activity.responseOrder);
        activity.startActivity(intent);
    }
}
