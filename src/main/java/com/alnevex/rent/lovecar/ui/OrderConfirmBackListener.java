/*
 * Closes the order confirm page when its back button is tapped, returning to whatever page sits
 * below it on the stack.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class OrderConfirmBackListener implements View.OnClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmBackListener(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override // OrderConfirmBackListener - back button finishes activity
    public void onClick(View view) {
        this.activity.finish();
    }
}
