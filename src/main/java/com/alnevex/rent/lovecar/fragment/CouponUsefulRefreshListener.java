/*
 * Handles pull-down on the usable-coupon list by keeping the header and reloading from the first
 * page.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class CouponUsefulRefreshListener
  implements ListRefreshListener
{
  final CouponUsefulFragment fragment;

  CouponUsefulRefreshListener(CouponUsefulFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(RefreshableListView listView, ListHeaderView headerView)
  {
    this.fragment.headerView = headerView;
    // With PageIndex at 1, the response runnable replaces the adapter's items instead of
    // appending, and paging starts again from page one.
    this.fragment.PageIndex = 1;
    this.fragment.loadCoupons();
  }

  @Override
  public void onPulling(RefreshableListView listView, ListHeaderView headerView) {}

  @Override
  public void onReset(RefreshableListView listView, ListHeaderView headerView) {}
}
