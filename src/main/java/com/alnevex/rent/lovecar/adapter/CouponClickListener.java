/*
 * Handles a tap on a coupon row's selection area. It flips the coupon's isSelect flag, paints that
 * row's background green when selected or gray when not, and then passes the coupon and its
 * position to the adapter's OnCouponSelectListener if one is set.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;

class CouponClickListener implements View.OnClickListener {

    private final ResponseSelectCoupons coupon;
    private final SelectCouponAdapter.CouponViewHolder holder;
    /**
     * Fixed when the row is bound; a fresh listener is attached on each bind, so it always matches
     * the coupon on screen.
     */
    private final int position;
    final SelectCouponAdapter adapter;

    public CouponClickListener(SelectCouponAdapter selectCouponAdapter, ResponseSelectCoupons coupon, SelectCouponAdapter.CouponViewHolder holder, int position) {
        adapter = selectCouponAdapter;
        this.coupon = coupon;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (coupon.isSelect) {
            holder.selectBg.setBackgroundResource(R.color.bg_gray);
            coupon.isSelect = false;
        } else {
            holder.selectBg.setBackgroundResource(R.color.green);
            coupon.isSelect = true;
        }

        if (adapter.selectListener != null) {
            adapter.selectListener.onCouponSelect(coupon, position);
        }
    }
}
