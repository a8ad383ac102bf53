/*
 * Subclassing Gson's TypeToken captures List<ResponseSelectCoupons>, so getType() yields the kind
 * of Type that CouponListCallback2 takes in its constructor.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 优惠券列表返回类型
 */
class CouponListTypeToken2 extends TypeToken<List<ResponseSelectCoupons>> {
    final SelectCouponActivity activity;

    CouponListTypeToken2(SelectCouponActivity selectCouponActivity) {
        super();
        activity = selectCouponActivity;
    }
}
