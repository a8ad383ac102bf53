/*
 * Receives the parsed list of areas and hands a non-empty one to BeSpeakRepairCantonsUiUpdater on
 * the UI thread, which opens the area dialog.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

import java.lang.reflect.Type;
import java.util.List;

class BeSpeakRepairCantonsCallback extends ListHttpCallback<ResponseAllCantons> {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairCantonsCallback(BeSpeakRepairActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onItems(List<ResponseAllCantons> t, Object extra) {
        // A null or empty list opens no dialog, and neither does a bill error, whose handler is
        // empty.
        if (t != null && t.size() > 0) {
            activity.runOnUiThread(new BeSpeakRepairCantonsUiUpdater(this, t));
        }
    }

    @Override
    public void onBillError(int errorCode, String message, Object extra) {
    }
}
