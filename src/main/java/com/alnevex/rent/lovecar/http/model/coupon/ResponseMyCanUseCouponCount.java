/*
 * Single-field reply whose int Count defaults to 0.
 */
package com.alnevex.rent.lovecar.http.model.coupon;

/**
 * 查询用户可以订单使用的优惠券数量
 */
public class ResponseMyCanUseCouponCount {

    public int Count;
}
