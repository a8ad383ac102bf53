/*
 * Fills CompanyDetailFragment's views from one enterprise reply, reaching the fragment through its
 * CompanyDetailCallback host. It sets a joined brand list, an indented summary, and a picture
 * banner, or hides the ad area when there are no pictures. The brand and summary views keep their
 * old text when their data is empty.
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.adapter.CompanyAdPageAdapter;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseGetEnterprise;

class EnterpriseInfoUpdater implements Runnable {
    final CompanyDetailCallback host;
    private final ResponseGetEnterprise enterprise;

    EnterpriseInfoUpdater(CompanyDetailCallback host, ResponseGetEnterprise enterprise) {
        this.host = host;
        this.enterprise = enterprise;
    }

    public void run() {
        // Vehicles and EnterprisePics are read without null checks, so the reply must carry both
        // lists, even if they are empty.
        if (enterprise.Vehicles.size() > 0) {
            StringBuilder brandBuilder = new StringBuilder();
            for (int i = 0; i < enterprise.Vehicles.size(); i++) {
                if (!AppUtils.isEmpty(enterprise.Vehicles.get(i).BrandName)) {
                    // 品牌之间用顿号分隔
                    brandBuilder.append(enterprise.Vehicles.get(i).BrandName
                            + "、");
                }
            }
            // Each brand name is followed by "、", and the last one is dropped: "A、B、" becomes
            // "A、B". If no vehicle has a brand name, brandView is left unchanged.
            if (brandBuilder.length() > 1)
                host.companyDetailFragment.brandView.setText(brandBuilder
                        .substring(0, brandBuilder.length() - 1));

        }
        if (!AppUtils.isEmpty(enterprise.BriefContent)) {
            // Eight leading spaces indent the start of the summary.
            host.companyDetailFragment.summaryView
                    .setText("        " + enterprise.BriefContent);
        }
        // Each run builds a new adapter over the picture list and the fragment's activity.
        if (enterprise.EnterprisePics.size() > 0) {
            host.companyDetailFragment.adPageAdapter = new CompanyAdPageAdapter(
                    enterprise.EnterprisePics,
                    host.companyDetailFragment.getActivity());
            host.companyDetailFragment.bannerPager
                    .setAdapter(host.companyDetailFragment.adPageAdapter);
            // Auto-scroll is turned off while the indicator binds to the pager, and turned back on
            // once the binding is done.
            host.companyDetailFragment.bannerIndicator.setAutoScroll(false);
            host.companyDetailFragment.bannerIndicator
                    .setViewPager(host.companyDetailFragment.bannerPager);
            host.companyDetailFragment.bannerIndicator.setAutoScroll(true);
        } else {
            host.companyDetailFragment.adLayout.setVisibility(View.GONE);
        }
    }
}
