/*
 * Opens PrizeStoreActivity to choose a store, but only once a category (Xiaolei) is chosen. It
 * passes the prize name, category and activity id as extras.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;

class PrizeStoreNavigationClickListener implements View.OnClickListener {
    private final PrizesActivity activity;

    PrizeStoreNavigationClickListener(PrizesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isEmpty(activity.Xiaolei)) {
            Intent intent = new Intent(activity, PrizeStoreActivity.class);
            intent.putExtra("Prizename",activity.Prizename);
            intent.putExtra("Xiaolei", activity.Xiaolei);
            intent.putExtra("ActivityID", activity.activityId);
            // Request code 1 pairs with the result code 1 that EnterpriseSelectCallback sets when
            // it returns EnterpriseId and EnterpriseName.
            activity.startActivityForResult(intent, 1);
        } else {
            DialogManager.getInstance().showMessage("提示", "请先选择分类项目", false, null, activity, null);
        }
    }
}
