/*
 * Applies an area picked in the canton dialog: shows its name, empties the activity's canton list,
 * sets the canton filter and restarts the enterprise search at page 1.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.alnevex.rent.lovecar.utils.OnCantonSelectedListener;

class BeSpeakRepairCantonSelectListener implements OnCantonSelectedListener {
    final BeSpeakRepairCantonsUiUpdater parent;

    BeSpeakRepairCantonSelectListener(BeSpeakRepairCantonsUiUpdater parent) {
        this.parent = parent;
    }

    @Override
    public void onCantonSelected(ResponseAllCantons canton) {
        this.parent.callback.activity.cantonView.setText(canton.Canton_Name);
        // Emptied because the canton updater appends an "ALL" entry and the fetched areas on each
        // query without clearing the list first.
        this.parent.callback.activity.cantons.clear();
        // Picking "ALL" adds no code, so CantonCode, cleared before the dialog opened, stays
        // empty.
        if (!"ALL".equals(canton.Canton_Code)) {
            this.parent.callback.activity.CantonCode.add(canton.Canton_Code);
        }
        this.parent.callback.activity.PageIndex = 1;
        this.parent.callback.activity.requestSearchEnterprises();
    }
}
