package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class CouponLoadMoreListener implements ListLoadMoreListener {
    final CouponAllFragment fragment;

    CouponLoadMoreListener(CouponAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset(RefreshableListView listView, ListHeaderView headerView) {

    }

    @Override
    public void onPulling(RefreshableListView listView, ListHeaderView headerView) {

    }

    @Override
    public void onLoadMore(RefreshableListView listView, ListHeaderView headerView) {
        fragment.headerView = headerView;
        // The page count rounds up, so PageSize must be non-zero. With TotalRecord 25 and
        // PageSize 10 the limit is 3, so pages load while PageIndex is below 3.
        if (fragment.PageIndex < (fragment.TotalRecord + fragment.PageSize - 1) / fragment.PageSize) {
            fragment.PageIndex++;
            fragment.loadCoupons();
        } else {
            // 没有更多数据，延时结束加载状态
            fragment.listView.postDelayed(
                    new CouponLoadMoreNotifier(this), 1000);
        }
    }
}
