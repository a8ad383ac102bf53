/*
 * Appends the fetched reports to repairRecordAdapter; nothing is cleared, so each load adds to the
 * rows already there.
 */
package com.alnevex.rent.lovecar.ui;

import java.util.List;

class ReportListRunnable implements Runnable {
    final ReportListCallback outer;
    private final List items;

    ReportListRunnable(ReportListCallback reportListCallback, List items) {
        outer = reportListCallback;
        this.items = items;
    }

    @Override
    public void run() {
        outer.activity.repairRecordAdapter.addItems(items);
    }
}
