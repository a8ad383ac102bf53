package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- helper class: close button listener finishes the activity
class OrderConfirmCloseListener implements View.OnClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmCloseListener(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override // OrderConfirmCloseListener - close button finishes activity
    public void onClick(View view) {
        // Same effect as the back and dismiss listeners: the page closes without a result.
        this.activity.finish();
    }
}
