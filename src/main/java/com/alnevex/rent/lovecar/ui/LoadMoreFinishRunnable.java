/*
 * Closes PrizeStoreActivity's loading header; LoadMoreListener posts it after a delay when no page
 * remains.
 */
package com.alnevex.rent.lovecar.ui;

class LoadMoreFinishRunnable implements Runnable {
    final LoadMoreListener owner;

    LoadMoreFinishRunnable(LoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.finishRefresh(owner.activity.listView, owner.activity.headerView);
    }
}
