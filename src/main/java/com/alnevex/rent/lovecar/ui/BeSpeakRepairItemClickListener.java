/*
 * Item listener for the enterprise list. A tap casts the item to CompanyInfoModel and starts
 * CompanyInfoActivity with the enterprise id, the fromMainTain flag, the typeIds list and
 * couponInfo as extras. A long press reaches ignoreItem, whose body is empty, so it has no effect.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;

class BeSpeakRepairItemClickListener implements ItemClickListener {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairItemClickListener(BeSpeakRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, Object pInfo) {
        openCompanyInfo(i, (CompanyInfoModel) pInfo);
    }

    @Override
    public void onItemLongClick(int i, Object pInfo) {
        ignoreItem(i, (CompanyInfoModel) pInfo);
    }

    public void ignoreItem(int position, CompanyInfoModel companyInfoModel) {
    }

    public void openCompanyInfo(int position, CompanyInfoModel pInfo) {
        Intent intent = new Intent(activity, CompanyInfoActivity.class);
        // These key strings are what the opened screen must read back.
        intent.putExtra("EnterpriseId", pInfo.EnterpriseId);
        intent.putExtra("FromMainTain", activity.fromMainTain);
        intent.putStringArrayListExtra("typeIdList", this.activity.typeIds);
        intent.putExtra("CouponInfo", this.activity.couponInfo);
        activity.startActivity(intent);
    }
}
