package com.alnevex.rent.lovecar.http.model.coupon;

/**
 * 领取企业优惠券请求实体。
 */
public class SendFetchEnterpriseCouponModel {
    /*
     * 用户ID
     */
    public String UserId;
    /*
     * 企业优惠券ID
     */
    public String CouponId;
    /*
     * 企业ID
     */

    public String EnterpriseId;
    /*
     * 用户SessionKey
     */

    public String SessionKey;

    /*
     * 客户端版本
     */
    public String AppVer;
    /*
     * 客户端类型
     */
    public int Source;
}
