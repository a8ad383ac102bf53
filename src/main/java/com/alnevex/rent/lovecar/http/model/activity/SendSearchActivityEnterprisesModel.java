/*
 * Search request for activity enterprises. It carries user and client details, a name filter, and
 * lists of project type ids, canton codes and order types. It also holds coordinates with a
 * distance, paging, and activity and prize fields.
 */
package com.alnevex.rent.lovecar.http.model.activity;

import java.util.List;

/**
 * 根据城市和条件查询提车乐参与的企业
 */
public class SendSearchActivityEnterprisesModel {
    public String UserId;
    public int Source;
    public String AppVer;

    public String EnterpriseName;
    public List<String> ProjectTypeIds;
    public List<String> CantonCode;
    public List<Integer> OrderType;

    public double Lon;
    public double Lat;
    public double Distance;

    public int PageIndex;
    public int PageSize;
    public int SearchType;
    public String ActivityId;
    public String Prizename;
    public String Xiaolei;
    public int LeiBie;
}
