/*
 * Applies the page in companies to the adapter on the UI thread. Page 1 replaces the items, while
 * later pages are appended and the adapter is notified. It then closes the pull header if one is
 * held, and shows listBackView only when TotalRecord is 0 or less.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class BeSpeakRepairEnterprisesUiUpdater implements Runnable {
    final BeSpeakRepairEnterprisesCallback owner;

    BeSpeakRepairEnterprisesUiUpdater(BeSpeakRepairEnterprisesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.activity.PageIndex == 1) {
            this.owner.activity.companyAdapter.setItems(this.owner.activity.companies);
        } else {
            this.owner.activity.companyAdapter.addItems(this.owner.activity.companies);
            this.owner.activity.companyAdapter.notifyDataSetChanged();
        }
        if (this.owner.activity.headerView != null) {
            this.owner.activity.companyList.finishRefresh(this.owner.activity.companyList, this.owner.activity.headerView);
        }
        if (this.owner.activity.TotalRecord > 0) {
            this.owner.activity.listBackView.setVisibility(View.GONE);
        } else {
            this.owner.activity.listBackView.setVisibility(View.VISIBLE);
        }
    }
}
