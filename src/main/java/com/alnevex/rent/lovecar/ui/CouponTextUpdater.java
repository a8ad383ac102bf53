/*
 * Builds one line of text from an order's coupons and sets it on the activity's tvCouponDetail,
 * replacing the earlier text. Each coupon adds a bracketed label and, in most branches, its
 * CouponName. A zero Discount always reads as free; otherwise the label depends on LeiXing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.coupon.ResponseGetCouponDetails;

import java.util.List;

class CouponTextUpdater implements Runnable {

    final CouponListCallback couponCallback;
    private final List coupons;

    CouponTextUpdater(CouponListCallback couponCallback, List coupons) {
        this.couponCallback = couponCallback;
        this.coupons = coupons;
    }

    @Override
    public void run() {
        if (coupons != null && coupons.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (ResponseGetCouponDetails coupon : (List<ResponseGetCouponDetails>) coupons) {
                if (coupon.LeiXing == 0) {//折扣券
                    if (coupon.Discount == 0) {
                        stringBuilder.append("（免费）" + coupon.CouponName + "    ");
                    } else {
                        // Truncates Discount to int and reads its digits. 7 gives （0.7折）, 80 gives
                        // （8折） and 85 gives （8.5折）. Only the first two digits are read, so 850
                        // also gives （8.5折）.
                        String s = (int) coupon.Discount + "";
                        if (s.length() == 1) {
                            stringBuilder.append("（0." + s + "折）" + coupon.CouponName + "   ");
                        } else if (s.length() > 1) {
                            String rest = s.substring(1, 2);
                            if ("0".equals(rest)) {
                                stringBuilder.append("（" + s.substring(0, 1) + "折）" + coupon.CouponName + "   ");
                            } else {
                                stringBuilder.append("（" + s.substring(0, 1) + "." + rest + "折）" + coupon.CouponName + "   ");
                            }
                        }
                    }

                } else if (coupon.LeiXing == 1) {
                    // For LeiXing 1, a non-zero Discount is truncated and shown as a yuan amount;
                    // for example, 20.5 gives （20元）.
                    if (coupon.Discount == 0) {
                        stringBuilder.append("（免费）" + coupon.CouponName + "    ");
                    } else {
                        stringBuilder.append("（" + (int) coupon.Discount + "元）" + coupon.CouponName + "    ");
                    }
                } else {
                    // Any other LeiXing shows the same yuan label, but when Discount is non-zero
                    // the label omits CouponName.
                    if (coupon.Discount == 0) {
                        stringBuilder.append("（免费）" + coupon.CouponName + "    ");
                    } else {
                        stringBuilder.append("（" + (int) coupon.Discount + "元）    ");
                    }
                }
            }
            couponCallback.activity.tvCouponDetail.setText("" + stringBuilder.toString());
        }
    }
}
