/*
 * Applies a company search result on the UI thread after AroundSearchCallback posts it. A refresh
 * search sends the found enterprises to the fragment's map markers, and any other search fills the
 * company list adapter. Either way, an open pull header is closed afterwards.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;

class AroundSearchUpdateTask implements Runnable {
    final AroundSearchCallback callback;
    private final Boolean refresh;
    private final ResponseSearchEnterprises enterprises;

    AroundSearchUpdateTask(AroundSearchCallback callback, Boolean refresh, ResponseSearchEnterprises enterprises) {
        this.callback = callback;
        this.refresh = refresh;
        this.enterprises = enterprises;
    }

    @Override
    public void run() {
        // The callback passes this task a non-null reply even when TotalRecord is 0, so Items
        // reaches the markers or the adapter in that case too.
        if (refresh) {
            callback.fragment.showMarkers(enterprises.Items);
        } else {
            callback.fragment.companyAdapter.setItems(enterprises.Items);
        }
        if (callback.fragment.headerView != null) {
            callback.fragment.listView.finishRefresh(callback.fragment.listView, callback.fragment.headerView);
        }
    }
}
