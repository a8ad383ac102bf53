/*
 * One coupon as listed for a user, and the element type of ResponseMyCanUseCoupon.Items, which
 * CouponListCallback2 hands to the fragment. Times and dates are plain strings; LeiXing, LeiBie,
 * Status and IsExpired are int codes; Discount is a double. It implements Serializable, so
 * instances can be written with Java serialization.
 */
package com.alnevex.rent.lovecar.http.model.coupon;

import java.io.Serializable;

/**
 * 我的所有优惠券返回实体
 * 
 */
public class CouponModel implements Serializable {
    /**
     * A fixed 1L means the serialization check uses this value rather than a computed hash;
     * changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 优惠券编号
     */
    public String CouponNO;

    /**
     * 领取时间
     */
    public String FetchTime;

    /**
     * 领取人编号
     */
    public String FetchUserId;

    /**
     * 使用时间
     */
    public String UseTime;

    /**
     * 接收人（手机号）
     */
    public String Receiver;

    /**
     * 订单编号
     */
    public String OrderNO;

    /**
     * 赠送时间
     */
    public String SendTime;

    /**
     * 使用确认时间
     */
    public String ConfirmuseTime;

    /**
     * 优惠券编号Id
     */
    public String TypeId;

    /**
     * 优惠券名称
     */
    public String CouponName;

    /**
     * 优惠券类型名称
     */
    public String TypeName;

    /**
     * 优惠券类型（0满减|1折扣)
     */
    public int LeiXing;

    /**
     * 优惠额度
     */
    public double Discount;

    /**
     * 描述
     */
    public String Description;

    /**
     * 优惠券类别（0平台券|1企业券)
     */
    public int LeiBie;

    /**
     * 发放企业编号Id
     */
    public String FP_EnterpriseId;

    /**
     * 发放企业名称
     */
    public String FP_EnterpriseName;

    /**
     * 状态
     */
    public int Status;

    /**
     * 过期日期
     */
    public String ExpiredDate;

    /**
     * 失效日期
     */
    public String InvalidDate;

    /**
     * 0未过期，1已过期
     */
    public int IsExpired;

    /**
     * 优惠券适用企业Id
     */
    public String EnterpriseId;

    /**
     * 优惠券适用企业名称
     */
    public String EnterpriseName;
}
