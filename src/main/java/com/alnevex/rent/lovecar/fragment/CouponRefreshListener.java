/*
 * Handles pull-to-refresh for CouponAllFragment: it keeps the header so the reply path can close
 * it, resets paging to page 1 and reloads. Reset and pulling events do nothing.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class CouponRefreshListener implements ListRefreshListener {
    final CouponAllFragment fragment;

    CouponRefreshListener(CouponAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset(RefreshableListView listView, ListHeaderView headerView) {

    }

    @Override
    public void onPulling(RefreshableListView listView, ListHeaderView headerView) {

    }

    @Override
    public void onRefresh(RefreshableListView listView, ListHeaderView headerView) {
        fragment.headerView = headerView;
        // Page 1 makes CouponListUpdater2 replace the list instead of appending.
        fragment.PageIndex = 1;
        fragment.loadCoupons();
    }
}
