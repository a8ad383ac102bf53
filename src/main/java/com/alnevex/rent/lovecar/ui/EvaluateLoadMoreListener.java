package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

// -- helper class: list load-more listener for evaluation comments
class EvaluateLoadMoreListener implements ListLoadMoreListener {

    final MyEvaluateActivity activity;

    EvaluateLoadMoreListener(MyEvaluateActivity myEvaluateActivity) {
        this.activity = myEvaluateActivity;
    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }

    @Override
    public void onLoadMore(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
        this.activity.headerView = listHeaderView;
        // The last page is TotalRecord / PageSize, rounded up. For example, 25
        // records at size 10 gives 3 pages. PageSize must not be 0.
        if (this.activity.PageIndex < (this.activity.TotalRecord + this.activity.PageSize - 1) / this.activity.PageSize) {
            this.activity.PageIndex = this.activity.PageIndex + 1;
            this.activity.loadComments();
            return;
        }
        // With no pages left, nothing loads, and the header is finished after 1000 ms.
        this.activity.listView.postDelayed(new EvaluateLoadMoreDelayer(this), 1000);
    }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }
}
