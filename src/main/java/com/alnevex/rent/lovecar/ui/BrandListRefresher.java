/*
 * Runnable that BrandSearchCallback posts to the UI thread to push the newly parsed brand page
 * into the adapter and close the pull header.
 */
package com.alnevex.rent.lovecar.ui;

class BrandListRefresher implements Runnable {
    final BrandSearchCallback callback;

    BrandListRefresher(BrandSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Page 1 replaces the adapter contents and later pages append. This works because brands
        // holds only the newest page when this runs.
        if (callback.activity.PageIndex == 1) {
            callback.activity.brandAdapter.setItems(callback.activity.brands);
        } else {
            callback.activity.brandAdapter.addItems(callback.activity.brands);
            callback.activity.brandAdapter.notifyDataSetChanged();
        }

        // The header (or footer) is closed after every load.
        if (callback.activity.headerView != null) {
            callback.activity.brandList.finishRefresh(callback.activity.brandList, callback.activity.headerView);
        }
    }
}
