package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class AroundLoadMoreListener implements ListLoadMoreListener {
    final AroundFragment aroundFragment;

    AroundLoadMoreListener(AroundFragment aroundFragment) {
        this.aroundFragment = aroundFragment;
    }

    @Override
    public void onLoadMore(RefreshableListView refreshableListView, ListHeaderView headerView) {
        // Stored so that AroundLoadEndRunnable can close this footer later.
        aroundFragment.headerView = headerView;
        // Pages are 1-based and the page count rounds up, e.g. 25 records at size 10 allow pages
        // 1 to 3.
        if (aroundFragment.PageIndex < (aroundFragment.TotalRecord + aroundFragment.PageSize - 1) / aroundFragment.PageSize) {
            AroundFragment aroundFragment = this.aroundFragment;
            aroundFragment.PageIndex++;
            this.aroundFragment.loadEnterprises(false);
            return;
        }
        // No further page: close the loading footer after a short delay
        this.aroundFragment.listView.postDelayed(new AroundLoadEndRunnable(this), 1000);
    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView headerView) {
    }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView headerView) {
    }
}
