/*
 * Handles taps on enterprises in PrizeStoreActivity. An enterprise with LimitNum above zero is
 * returned to the caller with its id and name, and the activity closes. One with nothing left gets
 * a toast and the list stays. Long presses go to ignoreEnterpriseSelection, which does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.widget.Toast;

import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.rent.lovecar.http.model.activity.SearchActivityEnterpriseModel;

class EnterpriseSelectCallback implements ItemClickListener {
    private final PrizeStoreActivity activity;

    EnterpriseSelectCallback(PrizeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object data) {
        SearchActivityEnterpriseModel item = (SearchActivityEnterpriseModel) data;
        returnEnterpriseResult(position, item);
    }

    public void returnEnterpriseResult(int position, SearchActivityEnterpriseModel company) {
        if (company.LimitNum > 0) {
            Intent intent = new Intent();
            intent.putExtra("EnterpriseId", company.EnterpriseId);
            intent.putExtra("EnterpriseName", company.EnterpriseName);
            // Result code 1 answers the request code 1 used in PrizeStoreNavigationClickListener.
            activity.setResult(1, intent);
            activity.finish();
        } else {
            // LimitNum 0 or below counts as used up.
            Toast.makeText(activity, "该企业所发的奖品已领完！", 0).show();
        }
    }

    @Override
    public void onItemLongClick(int position, Object data) {
        SearchActivityEnterpriseModel item = (SearchActivityEnterpriseModel) data;
        ignoreEnterpriseSelection(position, item);
    }

    public void ignoreEnterpriseSelection(int position, SearchActivityEnterpriseModel company) {
    }

}
