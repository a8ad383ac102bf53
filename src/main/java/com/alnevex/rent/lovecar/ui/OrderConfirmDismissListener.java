package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- helper class: dismiss/cancel button listener finishes the activity
class OrderConfirmDismissListener implements View.OnClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmDismissListener(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override // OrderConfirmDismissListener - cancel button finishes activity
    public void onClick(View view) {
        // Same effect as the back and close listeners: the page closes without a result.
        this.activity.finish();
    }
}
