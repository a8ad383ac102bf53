/*
 * Handles taps in PrizesActivity's price grid, moving the single selected item and keeping
 * Canton_Code in step with the adapter's selected position.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.adapter.CantonListAdapter;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

class CantonItemSelectListener implements CantonListAdapter.CantonSelectListener {
    private final PrizesActivity activity;

    CantonItemSelectListener(PrizesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(ResponseAllCantons item, int position) {
        // Canton_Code holds the item state: "0" selected, "1" selectable
        if (position != activity.priceAdapter.getSelectedPosition() && activity.priceAdapter.getSelectedPosition() > -1) {
            ((ResponseAllCantons) activity.priceAdapter.getItems().get(activity.priceAdapter.getSelectedPosition())).Canton_Code = "1";
            ((ResponseAllCantons) activity.priceAdapter.getItems().get(position)).Canton_Code = "0";
            // Switching to a different item also resets the store label and clears EnterpriseId
            // and EnterpriseName, so ConfirmExchangeClickListener asks for a store again.
            activity.priceAdapter.setSelectedPosition(position);
            activity.priceAdapter.notifyDataSetChanged();
            activity.prizeStoreText.setText("点击查看使用门店");
            activity.EnterpriseId = "";
            activity.EnterpriseName = "";
        } else {
            // Reached when the same item is tapped again or nothing was selected (position -1). No
            // codes change here and the chosen store is kept.
            activity.priceAdapter.setSelectedPosition(position);
            activity.priceAdapter.notifyDataSetChanged();
        }

        // Xiaolei follows every tap, whichever branch ran.
        activity.Xiaolei = item.Canton_Name;
    }
}
