package com.alnevex.rent.lovecar.http.model.enterprise;

/**
 * 表名：项目信息表
 */
public class SendAllProjectsModel {
    public String AppVer;
    public int Source = 0;//标示客户端编号
    /**
     * Primitive, so an unset Leibie is 0, the first of the two cases.
     */
    public int Leibie;//是否可以显示小类0  项目小类1
}
