package com.alnevex.rent.lovecar.http.model.coupon;

import java.util.List;

/**
 * 根据优惠券账户查询优惠券信息。
 */
public class SendGetCouponDetailsModel {

	/*
	 * 优惠券编号
	 */
	public List<String> CouponNOs;
	/*
	 * 终端类型 Source和ClientVer 对应关系 0：未识别 1：iPhone 2：iPad 3：安卓手机 4：安卓平板
	 * 5：微信
	 */
	public int Source;
	/*
	 * 客户端版本号。安卓用：xx。xx。xxx; IOS用：x。x
	 */
	public String AppVer;
}
