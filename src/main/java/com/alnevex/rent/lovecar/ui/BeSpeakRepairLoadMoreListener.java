/*
 * Pull-up listener at the end of the enterprise list. onLoadMore stores the header, then either
 * asks for the next page or, once the last page is shown, closes the header after a 1000 ms delay.
 * onReset and onPulling do nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class BeSpeakRepairLoadMoreListener implements ListLoadMoreListener {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairLoadMoreListener(BeSpeakRepairActivity activity) {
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
    public void onLoadMore(RefreshableListView pullableView, ListHeaderView headerView) {
        // Stored first so the reply's updater or the error rollback can close this header.
        activity.headerView = headerView;

        // Page count is TotalRecord / PageSize rounded up. For example, 25 records with PageSize 10 give
        // 3, so pages 2 and 3 load, then it stops.
        if (activity.PageIndex < ((activity.TotalRecord + activity.PageSize - 1) / activity.PageSize)) {
            activity.PageIndex++;
            activity.requestSearchEnterprises();
        } else {
            // 没有更多页，延迟结束加载状态
            if (activity.headerView != null) {
                // With TotalRecord 0 the page count is 0, so even page 1 lands here and the header
                // simply closes.
                activity.companyList
                        .postDelayed(new BeSpeakRepairDelayedRefreshTask(this), 1000);
            }
        }
    }
}
