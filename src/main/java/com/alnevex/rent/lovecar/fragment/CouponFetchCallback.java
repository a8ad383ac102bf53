/*
 * Handles taps on a company coupon. An already claimed coupon gets a notice dialog. Any other
 * coupon is handed to the fragment's confirm step by its id. Long clicks do nothing.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseEnterpriseCoupons;

class CouponFetchCallback implements ItemClickListener {
    final CompanyCouponFragment companyCouponFragment;

    CouponFetchCallback(CompanyCouponFragment companyCouponFragment) {
        this.companyCouponFragment = companyCouponFragment;
    }

    @Override
    public void onItemClick(int position, Object item) {
        onCouponResult(position, (ResponseEnterpriseCoupons) item);
    }

    @Override
    public void onItemLongClick(int position, Object item) {
        onCouponStart(position, (ResponseEnterpriseCoupons) item);
    }

    public void onCouponStart(int position, ResponseEnterpriseCoupons couponInfo) {
    }

    public void onCouponResult(int itemId, ResponseEnterpriseCoupons couponInfo) {
        // Only an IsFetch of 1 counts as claimed, so 0 or any other flag value goes on to the
        // confirm step.
        if (couponInfo.IsFetch == 1) {
            DialogManager.getInstance().showMessage("提示", "您已领取该优惠券", false, null, (BaseActivity) companyCouponFragment.getActivity(), null);
        } else {
            companyCouponFragment.confirmReceive(couponInfo.Id);
        }
    }
}
