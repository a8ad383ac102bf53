/*
 * Runs on the UI thread once CantonListCallback has a non-empty canton list. It fills the
 * activity's cantonList with a synthetic "ALL" entry followed by the fetched items, then opens the
 * canton dialog, and CantonSelectCallback receives the choice.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.alnevex.rent.lovecar.utils.DialogUtils;

import java.util.List;

class AddAllCantonRunnable implements Runnable {
    final CantonListCallback owner;
    private final List items;

    AddAllCantonRunnable(CantonListCallback owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        ResponseAllCantons allCanton = new ResponseAllCantons();
        allCanton.Canton_Code = "ALL";
        allCanton.Canton_Name = "所有区域";
        // The synthetic entry goes in first so it heads the dialog list, and CantonSelectCallback
        // adds no filter for its "ALL" code.
        owner.activity.cantonList.add(allCanton);
        owner.activity.cantonList.addAll(items);
        // Old filter codes are dropped here, and CantonSelectCallback adds the newly chosen one.
        owner.activity.CantonCode.clear();

        DialogUtils.getInstance().showCantonDialog(owner.activity, "", owner.activity.cantonList, new CantonSelectCallback(this));
    }
}
