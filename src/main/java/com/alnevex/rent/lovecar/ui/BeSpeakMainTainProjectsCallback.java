package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllProjects;

import java.lang.reflect.Type;
import java.util.List;

class BeSpeakMainTainProjectsCallback extends ListHttpCallback<ResponseAllProjects> {
    final BeSpeakMainTainActivity activity;

    BeSpeakMainTainProjectsCallback(BeSpeakMainTainActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onItems(List<ResponseAllProjects> t, Object extra) {
        // The grid has nine fixed cells: a null list or one of fewer than nine projects is
        // ignored, and the grid keeps its previous content (confirm then asks for them again).
        if (t != null && t.size() > 8) {
            // The grid is updated through runOnUiThread because views may only be touched on the
            // UI thread.
            activity.runOnUiThread(new BeSpeakMainTainProjectsUiUpdater(this, t));
        }
    }

    @Override
    public void onBillError(int errorCode, String message, Object extra) {
        // Shows the server's message text in a dialog.
        DialogManager.getInstance().showMessage("提示", message, false, null, activity, null);
    }
}
