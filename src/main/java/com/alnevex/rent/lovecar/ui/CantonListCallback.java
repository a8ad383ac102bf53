/*
 * Receives the canton list for PrizeStoreActivity and hands non-empty results to
 * AddAllCantonRunnable on the UI thread. Null or empty lists and business errors are ignored, so
 * no dialog opens.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

import java.lang.reflect.Type;
import java.util.List;

class CantonListCallback extends ListHttpCallback<ResponseAllCantons> {
    final PrizeStoreActivity activity;

    CantonListCallback(PrizeStoreActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onItems(List<ResponseAllCantons> items, Object extra) {
        if (items == null || items.size() <= 0) return;

        activity.runOnUiThread(new AddAllCantonRunnable(this, items));
    }

    @Override
    public void onBillError(int code, String text, Object extra) {

    }
}
