/*
 * The load-more listener posts this with a delay when no page is left; it closes the list's open
 * pull header.
 */
package com.alnevex.rent.lovecar.ui;

class BeSpeakRepairDelayedRefreshTask implements Runnable {
    final BeSpeakRepairLoadMoreListener owner;

    BeSpeakRepairDelayedRefreshTask(BeSpeakRepairLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.companyList.finishRefresh(owner.activity.companyList, owner.activity.headerView);
    }
}
