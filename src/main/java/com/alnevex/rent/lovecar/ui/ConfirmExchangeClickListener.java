/*
 * Checks the choices in PrizesActivity before an exchange. A category (Xiaolei) must be set first,
 * then a store (EnterpriseId), and a missing one gets a prompt. With both set, it builds a summary
 * from the activity's labels and opens a confirm dialog whose ConfirmDialogCallback calls
 * fetchPrize.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;

class ConfirmExchangeClickListener implements View.OnClickListener {
    final PrizesActivity activity;

    ConfirmExchangeClickListener(PrizesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(activity.Xiaolei)) {
            DialogManager.getInstance().showMessage("提示", "请选择分类项目", false, null, activity, null);
        } else if (AppUtils.isEmpty(activity.EnterpriseId)) {
            DialogManager.getInstance().showMessage("提示", "请选择使用门店", false, null, activity, null);
        } else {
            String message = "";
            // Prizetype 1 shows Xiaolei as a face value with "元" appended, so Xiaolei "50" reads
            // "50元". Other types show it under the project label.
            if (activity.Prizetype == 1) {
                message = activity.prizeGainLabel + activity.Prizename + "\n" + activity.faceValueLabel + activity.Xiaolei + "元" + "\n" + activity.storeLabel + activity.EnterpriseName + "\n" + activity.hintLabel;
            } else {
                message = activity.prizeGainLabel + activity.Prizename + "\n" + activity.projectLabel + activity.Xiaolei + "\n" + activity.storeLabel + activity.EnterpriseName + "\n" + activity.hintLabel;
            }

            DialogManager.getInstance().showChoice("信息确认", message, activity.buttonLabels, true, new ConfirmDialogCallback(this), activity);
        }
    }
}
