/*
 * Runs one second after a load-more that finds no further page, closing the pull header recorded
 * on the fragment, if there is one.
 */
package com.alnevex.rent.lovecar.fragment;

class CouponLoadMoreNotifier implements Runnable {
    final CouponLoadMoreListener parent;

    CouponLoadMoreNotifier(CouponLoadMoreListener parent) {
        this.parent = parent;
    }

    public void run() {
        if (parent.fragment.headerView != null) {
            parent.fragment.listView.finishRefresh(
                    parent.fragment.listView, parent.fragment.headerView);
        }
    }
}
