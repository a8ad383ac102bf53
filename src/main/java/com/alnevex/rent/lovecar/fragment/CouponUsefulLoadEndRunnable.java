/*
 * Closes the list's open header after load-more finds no further coupon page; when the fragment
 * holds no header it does nothing.
 */
package com.alnevex.rent.lovecar.fragment;

class CouponUsefulLoadEndRunnable
  implements Runnable
{
  final CouponUsefulLoadMoreListener outer;

  CouponUsefulLoadEndRunnable(CouponUsefulLoadMoreListener outer)
  {
    this.outer = outer;
  }

  @Override
  public void run()
  {
    if (this.outer.fragment.headerView != null) {
      this.outer.fragment.listView.finishRefresh(this.outer.fragment.listView, this.outer.fragment.headerView);
    }
  }
}
