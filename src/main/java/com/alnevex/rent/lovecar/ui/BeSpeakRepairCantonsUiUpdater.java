/*
 * On the UI thread, puts a synthetic "ALL" area named 所有区域 ahead of the fetched areas in the
 * activity's canton list. It then clears the chosen canton codes and opens the canton dialog,
 * whose choice goes to BeSpeakRepairCantonSelectListener.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.alnevex.rent.lovecar.utils.DialogUtils;

import java.util.List;

class BeSpeakRepairCantonsUiUpdater implements Runnable {
    final BeSpeakRepairCantonsCallback callback;
    private final List cantons;

    BeSpeakRepairCantonsUiUpdater(BeSpeakRepairCantonsCallback callback, List list) {
        this.callback = callback;
        this.cantons = list;
    }

    @Override
    public void run() {
        ResponseAllCantons allCanton = new ResponseAllCantons();
        // "ALL" is the code the select listener checks so that it adds no filter code.
        allCanton.Canton_Code = "ALL";
        allCanton.Canton_Name = "所有区域";
        this.callback.activity.cantons.add(allCanton);
        this.callback.activity.cantons.addAll(this.cantons);
        this.callback.activity.CantonCode.clear();
        DialogUtils.getInstance().showCantonDialog(this.callback.activity, "", this.callback.activity.cantons, new BeSpeakRepairCantonSelectListener(this));
    }
}
