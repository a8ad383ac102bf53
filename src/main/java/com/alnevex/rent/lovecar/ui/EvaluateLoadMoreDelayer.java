package com.alnevex.rent.lovecar.ui;

// -- helper class: delayer that dismisses the header after a load-more finishes
class EvaluateLoadMoreDelayer implements Runnable {

    final EvaluateLoadMoreListener parent;

    EvaluateLoadMoreDelayer(EvaluateLoadMoreListener parent) {
        this.parent = parent;
    }

    @Override // Runnable to dismiss header
    public void run() {
        // headerView is read when the delay ends, so it is checked for null at that point.
        if (this.parent.activity.headerView != null) {
            this.parent.activity.listView.finishRefresh(this.parent.activity.listView, this.parent.activity.headerView);
        }
    }
}
