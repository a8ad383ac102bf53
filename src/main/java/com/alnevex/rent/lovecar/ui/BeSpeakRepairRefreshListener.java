/*
 * Pull-down listener that restarts the enterprise search: it stores the header, resets PageIndex
 * to 1 and sends the request. onReset and onPulling do nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class BeSpeakRepairRefreshListener implements ListRefreshListener {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairRefreshListener(BeSpeakRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset(RefreshableListView pullableView, ListHeaderView headerView) {
    }

    @Override
    public void onPulling(RefreshableListView pullableView,
            ListHeaderView headerView) {

    }

    @Override
    public void onRefresh(RefreshableListView pullableView,
            ListHeaderView headerView) {
        activity.headerView = headerView;
        // With PageIndex 1 the enterprise updater replaces the list with the reply instead of
        // appending to it.
        activity.PageIndex = 1;
        activity.requestSearchEnterprises();

    }
}
