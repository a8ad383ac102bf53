/*
 * When confirm is pressed, collects the coupons flagged isSelect in the adapter and returns them
 * with result code 2. CouponNos holds each coupon's CouponNO as text, and CouponInfos holds one
 * label per coupon built from its LeiXing and Discount. Both lists live in the activity and are
 * emptied first, so earlier picks are not sent twice.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;

import java.util.List;

/**
 * 选择优惠券 确定按钮点击事件
 */
class SelectCouponConfirmListener implements View.OnClickListener {
    final SelectCouponActivity activity;

    SelectCouponConfirmListener(SelectCouponActivity selectCouponActivity) {
        activity = selectCouponActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedCouponNos != null && activity.selectedCouponNos.size() > 0) {
            activity.selectedCouponNos.clear();
        }
        if (activity.couponNoList != null && activity.couponNoList.size() > 0) {
            activity.couponNoList.clear();
        }
        Intent intent = new Intent();
        List<ResponseSelectCoupons> couponList = activity.couponAdapter.getItems();
        for (ResponseSelectCoupons coupon : couponList) {
            if (coupon.isSelect) {
                // Appending "" turns CouponNO into a String for the ArrayList<String> extra.
                activity.selectedCouponNos.add(coupon.CouponNO + "");
                if (coupon.LeiXing == 0) {//打折券
                    // A Discount of 0 is labelled free, whatever the LeiXing.
                    if (coupon.Discount == 0) {
                        activity.couponNoList.add("（免费）"+coupon.CouponName);
                    } else {
                        // The (int) cast drops any fraction before the digits are read; for
                        // example, 8.5 becomes "8" and is shown as 8折.
                        String discount = (int) coupon.Discount + "";
                        //折扣的第二位数字作为小数位显示
                        if (discount.length() == 1) {
                            activity.couponNoList.add("（" + discount + "折）" + coupon.CouponName);
                        } else if (discount.length() > 1) {
                            String outOfBand = discount.substring(1, 2);//第二位数字
                            if ("0".equals(outOfBand)) {//如果是0 舍弃此数字具体显示，只显示X折
                                activity.couponNoList.add("（" + discount.substring(0, 1) + "折）" + coupon.CouponName);
                            } else {
                                activity.couponNoList.add("（" + discount.substring(0, 1) + "." + outOfBand + "折）" + coupon.CouponName);
                            }
                        }
                    }
                } else if (coupon.LeiXing == 1) {
                    if (coupon.Discount == 0) {
                        activity.couponNoList.add("（免费）"+coupon.CouponName);
                    } else {
                        // For LeiXing 1, as for any value other than 0 and 1, the label is the
                        // whole-number amount in yuan; for example, a Discount of 20.0 gives
                        // "（20元）".
                        activity.couponNoList.add("（" + (int) coupon.Discount + "元）" + coupon.CouponName);
                    }
                } else {
                    if (coupon.Discount == 0) {
                        activity.couponNoList.add("（免费）"+coupon.CouponName);
                    } else {
                        activity.couponNoList.add("（" + (int) coupon.Discount + "元）" + coupon.CouponName);
                    }
                }
            }
        }
        // Both lists go back in the same order, so the label at each index describes the coupon
        // number at that index.
        intent.putStringArrayListExtra("CouponNos", activity.selectedCouponNos);
        intent.putStringArrayListExtra("CouponInfos", activity.couponNoList);
        activity.setResult(2, intent);
        activity.finish();
    }
}
