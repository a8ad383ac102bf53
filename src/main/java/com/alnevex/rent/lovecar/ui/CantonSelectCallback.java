/*
 * Applies the canton chosen in PrizeStoreActivity's dialog: it shows the canton's name, sets the
 * canton filter and reruns the enterprise search.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.alnevex.rent.lovecar.utils.OnCantonSelectedListener;

class CantonSelectCallback implements OnCantonSelectedListener {
    final AddAllCantonRunnable owner;

    CantonSelectCallback(AddAllCantonRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCantonSelected(ResponseAllCantons item) {
        owner.owner.activity.cantonText.setText(item.Canton_Name);
        // Cleared so that the next load, which prepends "ALL" again, does not stack onto the old
        // entries.
        owner.owner.activity.cantonList.clear();
        // "ALL" means no canton filter
        if (!"ALL".equals(item.Canton_Code)) {
            owner.owner.activity.CantonCode.add(item.Canton_Code);
        }
        // PageIndex 1 makes RefreshEnterpriseListRunnable replace the list instead of appending.
        owner.owner.activity.PageIndex = 1;
        owner.owner.activity.searchEnterprises();
    }
}
