/*
 * Restarts the around fragment's company list from the first page when the user pulls to refresh.
 * The pulling and reset hooks do nothing.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class AroundPullRefreshListener implements ListRefreshListener {
    final AroundFragment aroundFragment;

    AroundPullRefreshListener(AroundFragment aroundFragment) {
        this.aroundFragment = aroundFragment;
    }

    @Override
    public void onRefresh(RefreshableListView refreshableListView, ListHeaderView headerView) {
        // The header is kept on the fragment so the completion step can close it later.
        aroundFragment.headerView = headerView;
        // Resetting to page 1 before loading makes the list start over instead of continuing from
        // the page that load-more advanced to.
        aroundFragment.PageIndex = 1;
        aroundFragment.loadEnterprises(false);
    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView headerView) {
    }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView headerView) {
    }
}
