package com.alnevex.rent.lovecar.http.model.coupon;

/**
 * 查询企业可领取优惠券返回实体。
 */
public class ResponseEnterpriseCoupons {
    /**
     * 优惠券Id
     */
    public String Id;

    /**
     * 优惠券编号Id
     */
    public String TypeId;

    /**
     * 领取限制
     */
    public int LimitNum;

    /**
     * 优惠券名称
     */
    public String CouponName;

    /**
     * 优惠券类别（0平台券|1企业券)
     */
    public int CouponType;

    /**
     * 优惠券类型（0满减|1折扣|2通用) 
     */
    public int LeiXing;

    /**
     * 优惠券适用企业编号Id
     */
    public String FP_EnterpriseId;

    /**
     * 优惠券适用企业名称
     */
    public String FP_EnterpriseName;

    /**
     * 状态（0未开始|1进行中|2已结束)
     */
    public int Status;

    /**
     * 优惠券过期日期
     */
    public String ExpiredDate;

    /**
     * 优惠券失效日期
     */
    public String InvalidDate;

    /**
     * 优惠券过期状态(0未过期|1已过期)
     */
    public int IsExpired;

    /**
     * 优惠券描述
     */
    public String Description;

    /**
     * 是否已领取
     */
    public int IsFetch;

    /**
     * 额度
     */
    public double Discount;

    /**
     * 优惠券类型名称
     */
    public String TypeName;

    /**
     * 优惠券级别：0平台，1企业
     */
    public int Leibie;

}
