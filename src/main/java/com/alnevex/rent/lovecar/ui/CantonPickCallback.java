/*
 * Takes the category chosen in PrizesActivity's canton dialog, stores its name as Xiaolei and
 * shows it in openCategoryText.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.alnevex.rent.lovecar.utils.OnCantonSelectedListener;

class CantonPickCallback implements OnCantonSelectedListener {
    final CantonPickerClickListener owner;

    CantonPickCallback(CantonPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCantonSelected(ResponseAllCantons item) {
        owner.activity.Xiaolei = item.Canton_Name;
        owner.activity.openCategoryText.setText(item.Canton_Name);
        // The store label is reset and the enterprise cleared, so ConfirmExchangeClickListener
        // asks for a store again for the new category.
        owner.activity.prizeStoreText.setText("点击查看使用门店");
        owner.activity.EnterpriseId = "";
        owner.activity.EnterpriseName = "";
    }
}
