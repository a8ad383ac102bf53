/*
 * Keeps the coupon list to a single selection as items are tapped. Taps are ignored whenever the
 * activity's fromMaintain is set.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.adapter.SelectCouponAdapter;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;

/**
 * 优惠券列表item选择事件监听器
 */
class CouponSelectListener implements SelectCouponAdapter.OnCouponSelectListener {

    final SelectCouponActivity activity;

    CouponSelectListener(SelectCouponActivity selectCouponActivity) {
        activity = selectCouponActivity;
    }

    @Override
    public void onCouponSelect(ResponseSelectCoupons coupon, int position) {
        int currentPosition = position;//当前选择的position
        if(activity.fromMaintain == null) {//仅在fromMaintain为空时处理选择
            // If another item is already selected, its isSelect flag is cleared before the
            // position moves. For example, with 2 selected, a tap on 5 turns item 2 off and makes
            // 5 the selected position. With nothing selected (-1), or a tap on the same item, the
            // position is simply set.
            if (currentPosition != activity.couponAdapter.getSelectedPosition() && activity.couponAdapter.getSelectedPosition() > -1) {
                ((ResponseSelectCoupons) activity.couponAdapter.getItems().get(activity.couponAdapter.getSelectedPosition())).isSelect = false;
                activity.couponAdapter.setSelectedPosition(currentPosition);
                activity.couponAdapter.notifyDataSetChanged();
            } else {
                activity.couponAdapter.setSelectedPosition(currentPosition);
                activity.couponAdapter.notifyDataSetChanged();
            }
        }
    }
}
