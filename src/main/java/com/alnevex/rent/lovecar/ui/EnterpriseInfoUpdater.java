/*
 * Copies one enterprise detail response into the company page on the UI thread: title, name,
 * address, score, grade, contact, follower count and follow star. It then stores the id, name,
 * address and coordinates that the map and follow actions read. enterpriseResponse is assigned
 * last; CollectToggleListener and DialContactListener read it.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseGetEnterprise;

class EnterpriseInfoUpdater implements Runnable {
    final EnterpriseInfoCallback callback;

    private final ResponseGetEnterprise enterprise;

    EnterpriseInfoUpdater(EnterpriseInfoCallback callback, ResponseGetEnterprise enterprise) {
        this.callback = callback;
        this.enterprise = enterprise;
    }

    @Override
    public void run() {
        // Concatenating with an empty string shows a null name as the text null.
        callback.activity.titleText.setText(""+enterprise.EnterpriseName);
        callback.activity.companyName.setText("" + enterprise.EnterpriseName);

        // An empty address leaves the previous text in place instead of clearing it.
        if (!AppUtils.isEmpty(enterprise.Address)) {
            callback.activity.companyAddress.setText("" + enterprise.Address);
        }

        // A score of zero or below shows 暂无评分 instead, so a real score of 0 is never displayed.
        if (enterprise.AvgScore > 0) {
            callback.activity.companyScore.setText("" + enterprise.AvgScore);
        } else {
            callback.activity.companyScore.setText("暂无评分");
        }

        if (!AppUtils.isEmpty(enterprise.GradeName)) {
            callback.activity.level.setText(enterprise.GradeName);

        }

        // Unlike the address, a null contact clears the field.
        if (enterprise.Contact != null) {
            callback.activity.companyPhone.setText(enterprise.Contact);

        } else {
            callback.activity.companyPhone.setText("");

        }

        callback.activity.concernNum.setText("" + enterprise.CollectionNum);

        // Any IsCollect other than 1 shows the empty star and the follow label, but
        // CollectToggleListener acts only on 0 or 1.
        if (enterprise.IsCollect == 1) {
            callback.activity.collectIcon.setText(callback.activity.getResources().getString(R.string.star_full));
            callback.activity.collectedText.setText("取消关注");
        } else {
            callback.activity.collectIcon.setText(callback.activity.getResources().getString(R.string.star_empty));
            callback.activity.collectedText.setText("关注企业");
        }

        callback.activity.EnterpriseId = enterprise.EnterpriseId;

        callback.activity.EnterpriseName = enterprise.EnterpriseName;

        callback.activity.Address = enterprise.Address;

        // OpenMapListener treats a zero Lon or Lat as having no map location.
        callback.activity.Lon = enterprise.Lon;

        callback.activity.Lat = enterprise.Lat;

        callback.activity.enterpriseResponse = enterprise;
    }
}
