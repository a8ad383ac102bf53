/*
 * Rebuilds the coupon list on the UI thread from a fresh server list, placing coupons already
 * chosen before the others. When the list is empty it shows the add-coupon prompt instead.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;

import java.util.List;

class CouponListUpdateRunnable implements Runnable {
    final CouponListCallback2 outer;
    private final List items;

    CouponListUpdateRunnable(CouponListCallback2 couponListCallback, List items) {
        outer = couponListCallback;
        this.items = items;
    }

    @Override
    public void run() {
        // A non-empty list replaces everything: the adapter and both working lists are cleared
        // first, so a reload does not duplicate entries.
        if(items.size()>0) {
            outer.activity.addCouponText.setVisibility(View.GONE);
            outer.activity.couponAdapter.clear();
            outer.activity.coupons.clear();
            outer.activity.selectedCoupons.clear();
            // Each coupon whose CouponNO is in selectedCouponNos is flagged isSelect and goes to
            // coupons; every other coupon goes to selectedCoupons. The two lists are then added in
            // that order. For example, with selectedCouponNos holding B and items A, B, C, the
            // adapter ends up B, A, C.
            for (Object o : items) {
                ResponseSelectCoupons coupon = (ResponseSelectCoupons) o;
                //之前已选择过的优惠券设为选中，排在前面
                if (outer.activity.selectedCouponNos.contains(coupon.CouponNO)){
                    coupon.isSelect = true;
                    outer.activity.coupons.add(coupon);
                }else{
                    outer.activity.selectedCoupons.add(coupon);
                }
            }
            outer.activity.couponAdapter.addItems(outer.activity.coupons);
            outer.activity.couponAdapter.addItems(outer.activity.selectedCoupons);
            outer.activity.couponAdapter.notifyDataSetChanged();
            outer.activity.couponAdapter.notifyDataSetChanged();
        }else{//如果没有优惠券，提示添加优惠券
            outer.activity.couponAdapter.clear();
            outer.activity.couponAdapter.notifyDataSetChanged();
            outer.activity.addCouponText.setVisibility(View.VISIBLE);
        }
    }
}
