/*
 * Reloads the unconfirmed order list from page 1 once the car pickup dialog reports success, so
 * the adapter is rebuilt from the first page.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.session.OrderActionDialogs;

class OrderConfirmGetCarCallback implements OrderActionDialogs.OrderActionListener {
    final OrderConfirmItemListener callback;

    OrderConfirmGetCarCallback(OrderConfirmItemListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.fragment.PageIndex = 1;
        callback.fragment.loadUnconfirmedOrders();
    }

    @Override
    public void onError(String error) {

    }
}
