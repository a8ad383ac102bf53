/*
 * Posted one second after a history load-more that finds no further pages; it closes the list's
 * loading view through the header the listener stored.
 */
package com.alnevex.rent.lovecar.fragment;

class OrderHistoryLoadMoreTask implements Runnable {
    final OrderHistoryLoadMoreListener callback;

    OrderHistoryLoadMoreTask(OrderHistoryLoadMoreListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.listView.finishRefresh(callback.fragment.listView, callback.fragment.headerView);
    }
}
