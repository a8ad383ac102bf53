/*
 * Applies a stored coupon reply to the adapter: page 1 replaces the items, later pages are
 * appended, and then the pull header is closed.
 */
package com.alnevex.rent.lovecar.fragment;

class CouponListUpdater2 implements Runnable {
    final CouponListCallback2 parent;

    CouponListUpdater2(CouponListCallback2 parent) {
        this.parent = parent;
    }

    public void run() {
        // PageIndex is 1 after a pull refresh, which resets it.
        if (parent.fragment.PageIndex == 1) {
            parent.fragment.adapter.setItems(parent.fragment.coupons);
        } else {
            parent.fragment.adapter.addItems(parent.fragment.coupons);
            parent.fragment.adapter.notifyDataSetChanged();
        }
        if (parent.fragment.headerView != null) {
            parent.fragment.listView.finishRefresh(parent.fragment.listView,
                    parent.fragment.headerView);
        }
    }
}
