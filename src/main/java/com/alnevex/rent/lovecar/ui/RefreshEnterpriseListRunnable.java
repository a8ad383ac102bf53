/*
 * Binds the page that EnterpriseSearchCallback stored in enterpriseList to PrizeStoreActivity's
 * adapter on the UI thread. It also closes any open loading header and shows the empty text when
 * TotalRecord is zero.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class RefreshEnterpriseListRunnable implements Runnable {
    final EnterpriseSearchCallback owner;

    RefreshEnterpriseListRunnable(EnterpriseSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // First page replaces the list, later pages are appended
        if (owner.activity.PageIndex == 1) {
            owner.activity.adapter.setItems(owner.activity.enterpriseList);
        } else {
            owner.activity.adapter.addItems(owner.activity.enterpriseList);
            owner.activity.adapter.notifyDataSetChanged();
        }

        // When headerView is null there is no loading header to close.
        if (owner.activity.headerView != null)
            owner.activity.listView.finishRefresh(owner.activity.listView, owner.activity.headerView);

        // TotalRecord, not this page's size, decides the empty text: a total of 0 shows it and any
        // positive total hides it.
        if (owner.activity.TotalRecord > 0) {
            owner.activity.listBackText.setVisibility(View.GONE);
        } else {
            owner.activity.listBackText.setVisibility(View.VISIBLE);
        }
    }
}
