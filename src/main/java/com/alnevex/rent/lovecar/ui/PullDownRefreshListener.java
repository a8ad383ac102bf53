/*
 * Pull-to-refresh handler for PrizeStoreActivity's list: a refresh reloads enterprises from page
 * one, and reset and pulling events are ignored.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class PullDownRefreshListener implements ListRefreshListener {
    private final PrizeStoreActivity activity;

    PullDownRefreshListener(PrizeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView view) {

    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView view) {

    }

    @Override
    public void onRefresh(RefreshableListView refreshableListView, ListHeaderView view) {
        // The header is stored so the result or error path can close it, since
        // RefreshEnterpriseListRunnable and OnTimeOutComfireCancel read headerView.
        activity.headerView = view;
        activity.PageIndex = 1;
        activity.searchEnterprises();
    }
}
