/*
 * Pages the usable-coupon list on pull-up: while pages remain it advances PageIndex and asks the
 * fragment to load the next one. On the last page it only closes the header after a delay.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class CouponUsefulLoadMoreListener
  implements ListLoadMoreListener
{
  final CouponUsefulFragment fragment;

  CouponUsefulLoadMoreListener(CouponUsefulFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(RefreshableListView listView, ListHeaderView headerView)
  {
    // The header is stored on the fragment so the response runnable or the delayed end runnable
    // can close it later.
    this.fragment.headerView = headerView;
    // Page count rounds up: (TotalRecord + PageSize - 1) / PageSize. For example, 25 records with
    // PageSize 10 gives 3 pages. PageSize must not be 0.
    if (this.fragment.PageIndex < (this.fragment.TotalRecord + this.fragment.PageSize - 1) / this.fragment.PageSize)
    {
      // PageIndex moves forward before the request; the HTTP callback steps it back on an error or
      // a cancelled timeout.
      this.fragment.PageIndex += 1;
      this.fragment.loadCoupons();
      return;
    }
    // No request is sent past the last page, and the header closes after one second instead.
    this.fragment.listView.postDelayed(new CouponUsefulLoadEndRunnable(this), 1000L);
  }

  @Override
  public void onPulling(RefreshableListView listView, ListHeaderView headerView) {}

  @Override
  public void onReset(RefreshableListView listView, ListHeaderView headerView) {}
}
