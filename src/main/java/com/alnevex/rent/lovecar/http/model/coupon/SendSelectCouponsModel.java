/*
 * Request for coupons matching TypeIds, a LeiBie and an EnterpriseId, for one user session.
 */
package com.alnevex.rent.lovecar.http.model.coupon;

import java.util.List;

public class SendSelectCouponsModel {
	public String UserId;

	public String SessionKey;

	public int Source;

	public String AppVer;

	public List<String> TypeIds;

	public int LeiBie;
	
	public String EnterpriseId;
}
