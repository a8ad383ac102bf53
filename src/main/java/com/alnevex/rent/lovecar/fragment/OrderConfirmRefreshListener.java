/*
 * Handles a pull-down refresh on the unconfirmed order list. It stores the gesture's header on the
 * fragment and reloads from the first page.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

/**
 * 下拉刷新：加载新数据
 */
class OrderConfirmRefreshListener implements ListRefreshListener {
    final OrderConfirmFragment fragment;

    OrderConfirmRefreshListener(OrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshableListView listView, ListHeaderView headerView) {
        // The header is stored before the request is sent, so the update task or the error handler
        // can close it when the reply arrives.
        fragment.headerView = headerView;
        // Setting PageIndex to 1 makes the update task replace the adapter's items instead of
        // appending, and makes a failure keep the index at 1.
        fragment.PageIndex = 1;
        fragment.loadUnconfirmedOrders();
    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView listHeaderView) { }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }
}
