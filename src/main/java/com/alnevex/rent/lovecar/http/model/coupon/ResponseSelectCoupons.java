/*
 * Selectable coupon with the same fields as CouponModel plus an isSelect flag; it is Serializable
 * with a fixed version of 1L.
 */
package com.alnevex.rent.lovecar.http.model.coupon;

import java.io.Serializable;

public class ResponseSelectCoupons implements Serializable {
	private static final long serialVersionUID = 1L;
	public String CouponNO;
	public String FetchTime;
	public String FetchUserId;
	public String UseTime;
	public String Receiver;
	public String OrderNO;
	public String SendTime;
	public String ConfirmuseTime;
	public String TypeId;
	public String CouponName;
	public String TypeName;
	public int LeiXing;
	public double Discount;
	public int LeiBie;
	public String Description;
	public String FP_EnterpriseId;
	public String FP_EnterpriseName;
	public int Status;
	public String ExpiredDate;
	public String InvalidDate;
	public int IsExpired;
	public String EnterpriseId;
	public String EnterpriseName;
	/**
	 * Being transient, isSelect is left out of Java serialization, so a deserialized copy always
	 * comes back false; new instances also start false.
	 */
	public transient  boolean isSelect = false;
}
