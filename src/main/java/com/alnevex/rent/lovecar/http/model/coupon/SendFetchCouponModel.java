/*
 * Request to claim one coupon by CouponNO, with user, session and client details.
 */
package com.alnevex.rent.lovecar.http.model.coupon;

/**
 * 领取优惠券请求实体。
 */
public class SendFetchCouponModel {
    public String UserId;
    public String SessionKey;
    public int Source;
    public String AppVer;

    /*
     * 优惠券编号
     */
    public String CouponNO;
}
