package com.alnevex.rent.lovecar.ui;

// -- helper class: delayer that dismisses the header after a load-more finishes
class MessageLoadMoreDelayer implements Runnable {

    final MessageLoadMoreListener parent;

    MessageLoadMoreDelayer(MessageLoadMoreListener parent) {
        this.parent = parent;
    }

    @Override // Runnable to dismiss header
    public void run() {
        // Relies on the listener posting this only when headerView is non-null. The header is read
        // after the 1000 ms delay.
        this.parent.activity.listView.finishRefresh(this.parent.activity.listView, this.parent.activity.headerView);
    }
}
