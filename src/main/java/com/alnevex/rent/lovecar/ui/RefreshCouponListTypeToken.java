/*
 * Subclassing Gson's TypeToken captures List<ResponseSelectCoupons>, so getType() gives the kind
 * of Type that RefreshCouponCallback takes in its constructor.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 刷新优惠券列表 返回类型
 */
class RefreshCouponListTypeToken extends TypeToken<List<ResponseSelectCoupons>> {
    final SelectCouponActivity activity;

    RefreshCouponListTypeToken(SelectCouponActivity selectCouponActivity) {
        super();
        activity = selectCouponActivity;
    }
}
