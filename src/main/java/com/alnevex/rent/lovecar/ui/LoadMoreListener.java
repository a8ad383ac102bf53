package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class LoadMoreListener implements ListLoadMoreListener {
    final PrizeStoreActivity activity;

    LoadMoreListener(PrizeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView view) {

    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView view) {

    }

    @Override
    public void onLoadMore(RefreshableListView refreshableListView, ListHeaderView view) {
        activity.headerView = view;
        // The last page is TotalRecord / PageSize rounded up. For example, 25 records with size 10 give
        // pages 1 to 3, and on page 3 no request is made.
        if (activity.PageIndex < (activity.TotalRecord + activity.PageSize - 1) / activity.PageSize) {
            ++activity.PageIndex;
            activity.searchEnterprises();
        } else {
            // No more pages: just close the loading header after a short delay
            if (activity.headerView != null) {
                // The delay keeps the loading header visible briefly before it is closed.
                activity.listView.postDelayed(new LoadMoreFinishRunnable(this), 1000);
            }
        }
    }
}
