/*
 * Applies a loaded page of unconfirmed orders on the UI thread. Page 1 replaces the adapter's
 * items and any later page is appended; an open header is then closed.
 */
package com.alnevex.rent.lovecar.fragment;

class OrderConfirmUpdateTask implements Runnable {
    final OrderConfirmCallback callback;

    OrderConfirmUpdateTask(OrderConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.PageIndex == 1) {
            callback.fragment.adapter.setItems(callback.fragment.orders);
        } else {
            // Appending is correct only because the callback sets orders to just the new page
            // right before it posts this task.
            callback.fragment.adapter.addItems(callback.fragment.orders);
            callback.fragment.adapter.notifyDataSetChanged();
        }
        if (callback.fragment.headerView != null) {
            callback.fragment.listView.finishRefresh(callback.fragment.listView, callback.fragment.headerView);
        }
    }
}
