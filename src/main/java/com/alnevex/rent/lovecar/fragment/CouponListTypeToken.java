/*
 * Captures the generic type List of coupon responses for Gson, which needs a subclass so the
 * element type survives at runtime.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.coupon.ResponseEnterpriseCoupons;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CouponListTypeToken extends TypeToken<List<ResponseEnterpriseCoupons>> {
    final CompanyCouponFragment companyCouponFragment;

    CouponListTypeToken(CompanyCouponFragment companyCouponFragment) {
        this.companyCouponFragment = companyCouponFragment;
    }
}
