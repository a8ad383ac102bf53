/*
 * Holder for search filters: canton codes, project type ids, ordering codes, free-text fields,
 * paging, a coordinate pair, user id, search type and a distance. It has no defaults beyond
 * Java's, so unset lists are null and unset numbers are 0.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

import java.util.List;

public class SendSearchEnterprisesModel {
	public List<String> CantonCode;//服务地址code
	public List<String> ProjectTypeIds;//服务项目Id
	/**
	 * Integer boxes allow null elements, unlike the int fields below.
	 */
	public List<Integer> OrderType;//排序参数
	public String AppVer;
	public String Xiaolei;
	public String EnterpriseName;//门店名称
	public String Prizename;//车牌号
	public int Source;
	public int LeiBie;
	/**
	 * Both start at 0 unless set by the caller.
	 */
	public int PageIndex;
	public int PageSize;
	public double Lon;
	public double Lat;
	public String UserId;//用户Id
	public int SearchType;//搜索类型0，附近，1最新，2评分，3服务项目
	public double Distance;
}
