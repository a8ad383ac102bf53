/*
 * Runs after the load-more delay to close the list's refresh header. It does nothing if no header
 * has been recorded on the around fragment.
 */
package com.alnevex.rent.lovecar.fragment;

class AroundLoadEndRunnable implements Runnable {
    final AroundLoadMoreListener loadMoreListener;

    AroundLoadEndRunnable(AroundLoadMoreListener aroundLoadMoreListener) {
        loadMoreListener = aroundLoadMoreListener;
    }

    public void run() {
        if (loadMoreListener.aroundFragment.headerView != null) {
            loadMoreListener.aroundFragment.listView.finishRefresh(loadMoreListener.aroundFragment.listView, loadMoreListener.aroundFragment.headerView);
        }
    }
}
