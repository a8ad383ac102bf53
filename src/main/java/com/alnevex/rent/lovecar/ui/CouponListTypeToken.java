/*
 * Subclasses Gson's TypeToken so the generic List of coupon details survives erasure. Its
 * getType() gives the kind of Type that CouponListCallback takes in its constructor.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.coupon.ResponseGetCouponDetails;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CouponListTypeToken extends TypeToken<List<ResponseGetCouponDetails>> {

    final OrderDetailActivity activity;

    CouponListTypeToken(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
