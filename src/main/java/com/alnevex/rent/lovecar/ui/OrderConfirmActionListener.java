package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- helper class: submit button that creates the order
class OrderConfirmActionListener implements View.OnClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmActionListener(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override // OrderConfirmActionListener - creates a maintain order, or an upkeep order when fromMainTain is set
    public void onClick(View view) {
        // A null fromMainTain means a maintain order. Any non-null value makes it an upkeep order
        // instead.
        if (this.activity.fromMainTain == null) {
            this.activity.createMaintainOrder();
        } else {
            this.activity.createUpKeepOrder();
        }
    }
}
