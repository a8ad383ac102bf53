/*
 * Handles pull-to-refresh on the message list by restarting paging at the first page and reloading
 * messages; pulling and reset events are ignored.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

// -- helper class: list refresh listener for messages
class MessageRefreshListener implements ListRefreshListener {

    final MyMessageActivity activity;

    MessageRefreshListener(MyMessageActivity myMessageActivity) {
        this.activity = myMessageActivity;
    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }

    @Override
    public void onRefresh(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
        // Stored before loading so MessageListUpdater or the error path can close this header when
        // the request ends.
        this.activity.headerView = listHeaderView;
        // PageIndex 1 makes the updater replace the adapter's items instead of appending to them.
        this.activity.PageIndex = 1;
        this.activity.loadMessages();
    }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }
}
