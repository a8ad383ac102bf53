/*
 * Applies a prize response to PrizesActivity on the UI thread, where PrizeFetchCallback posts it.
 * It copies the prize name and type and picks a voucher image by name. It rebuilds cantonList from
 * PrizeBodys with a state code for each entry, then shows either the price grid (Prizetype 1) or
 * the category views. CantonPickerClickListener and CantonItemSelectListener later read and edit
 * the cantonList built here.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.activity.ResponseGetActivityPrizes;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

class BindPrizesRunnable implements Runnable {
    final PrizeFetchCallback owner;
    private final ResponseGetActivityPrizes items;

    BindPrizesRunnable(PrizeFetchCallback owner, ResponseGetActivityPrizes items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        // A null response returns before any field or view is changed.
        if (items == null) return;

        owner.activity.Prizename = items.Prizename;
        owner.activity.Prizetype = items.Prizetype;
        // A name outside these four sets no image, but the view is still made visible below.
        if ("免费保养".equals(items.Prizename)) {
            owner.activity.voucherImage.setImageResource(R.drawable.voucher_maintain);
        } else if ("工时代金券".equals(items.Prizename)) {
            owner.activity.voucherImage.setImageResource(R.drawable.voucher_worktime);
        } else if ("免费检测".equals(items.Prizename)) {
            owner.activity.voucherImage.setImageResource(R.drawable.voucher_check);
        } else if ("洗车美容".equals(items.Prizename)) {
            owner.activity.voucherImage.setImageResource(R.drawable.voucher_beatify);
        }
        owner.activity.voucherImage.setVisibility(View.VISIBLE);

        // The list is cleared before rebuilding, so a repeated response does not append duplicate
        // entries.
        owner.activity.cantonList.clear();
        if (items.PrizeBodys != null && items.PrizeBodys.size() > 0) {
            for (int i = 0; i < items.PrizeBodys.size(); i++) {
                // Canton_Code: "0" preselected, "1" available, "-1" used up
                ResponseAllCantons canton = new ResponseAllCantons();
                if (items.PrizeBodys.get(i).limitnum > 0) {
                    // isSelect marks only the first available entry as preselected ("0"). It is
                    // cleared after use, so later entries get "1". In the price grid the
                    // preselected value is chosen, as a tap would choose it.
                    if (owner.activity.isSelect == true) {
                        canton.Canton_Code = "0";
                        owner.activity.isSelect = false;
                        // Only the price-grid type stores the preselected xiaolei up front. Other
                        // types leave Xiaolei as it was until CantonPickCallback sets it.
                        if (items.Prizetype == 1) {
                            owner.activity.Xiaolei = items.PrizeBodys.get(i).xiaolei;
                        }
                    } else {
                        canton.Canton_Code = "1";
                    }
                    canton.Canton_Name = items.PrizeBodys.get(i).xiaolei;
                    owner.activity.cantonList.add(canton);
                } else {
                    // Used-up entries (limitnum 0 or below) are kept only for Prizetype 1. For
                    // example, bodies with limitnum 2, 0, 5 and isSelect true give codes "0",
                    // "-1", "1" for type 1, but only "0", "1" for other types.
                    canton.Canton_Code = "-1";
                    canton.Canton_Name = items.PrizeBodys.get(i).xiaolei;
                    if (items.Prizetype == 1) {
                        owner.activity.cantonList.add(canton);
                    }
                }
            }
        }

        // Type 1 feeds cantonList to the price grid. Any other type shows the category text views,
        // whose picker reads cantonList on click.
        if (items.Prizetype == 1) {
            owner.activity.priceTitleText.setVisibility(View.VISIBLE);
            owner.activity.priceGrid.setVisibility(View.VISIBLE);
            owner.activity.priceAdapter.addItems(owner.activity.cantonList);
        } else {
            owner.activity.categoryText.setVisibility(View.VISIBLE);
            owner.activity.openCategoryText.setVisibility(View.VISIBLE);
        }
    }
}
