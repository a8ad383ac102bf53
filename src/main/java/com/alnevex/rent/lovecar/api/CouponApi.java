/*
 * Lazily creates one shared BaseApi bound to the module name Coupon, which CompanyCouponFragment
 * uses for coupon lists.
 */
package com.alnevex.rent.lovecar.api;

public class CouponApi  extends BaseApi {
    private static CouponApi                                        instance                  = null;

    public static CouponApi getInstance() {
        if (instance == null) {
            instance = new CouponApi();
        }
        return instance;
    }

    private CouponApi() {
        super("Coupon");
    }
}
