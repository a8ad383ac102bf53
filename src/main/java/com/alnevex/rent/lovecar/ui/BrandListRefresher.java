package com.alnevex.rent.lovecar.ui;

/**
 * Pushes the current brand page into the adapter on the UI thread.
 */
class BrandListRefresher implements Runnable {
    final BrandSearchCallback callback;

    BrandListRefresher(BrandSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Page 1 replaces the adapter contents; later pages are appended.
        if (callback.activity.PageIndex == 1) {
            callback.activity.brandAdapter.setData(callback.activity.brands);
        } else {
            callback.activity.brandAdapter.addData(callback.activity.brands);
            callback.activity.brandAdapter.refresh();
        }

        // The header is added again after every load.
        if (callback.activity.headerView != null) {
            callback.activity.brandList.addHeader(callback.activity.brandList, callback.activity.headerView);
        }
    }
}
