/*
 * One page of usable coupons; each reply's Items replaces CouponAllFragment.coupons.
 */
package com.alnevex.rent.lovecar.http.model.coupon;

import java.util.List;

/**
 *  查询用户优惠券返回
 */
public class ResponseMyCanUseCoupon {
	public List<CouponModel> Items;
	public int TotalRecord;
	public int PageIndex;
	public int PageSize;
}
