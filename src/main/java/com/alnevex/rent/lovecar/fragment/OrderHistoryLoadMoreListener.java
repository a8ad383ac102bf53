package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

/**
 * 加入更多：加载指定页数数据
 */
class OrderHistoryLoadMoreListener implements ListLoadMoreListener {
    final OrderHistoryFragment fragment;

    OrderHistoryLoadMoreListener(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshableListView listView, ListHeaderView headerView) {
        fragment.headerView = headerView;
        // Rounded up: with TotalRecord 25 and PageSize 10, the limit is (25+9)/10 = 3, so
        // pages 2 and 3 load. PageSize must not be zero.
        if (fragment.PageIndex < (fragment.TotalRecord + fragment.PageSize - 1) / fragment.PageSize) {
            fragment.PageIndex++;
            fragment.requestHistoryOrders();
        } else {
            // no more pages: just close the footer after a short delay
            if (fragment.headerView != null) {
                // Closes the footer one second later on the UI thread.
                fragment.listView.postDelayed(new OrderHistoryLoadMoreTask(this), 1000);
            }
        }
    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }
}
