package com.alnevex.rent.lovecar.http.model.enterprise;

/**
 * 表名 省市区域表
 */
public class SendAllCantonsModel {
    public String AppVer;
    /**
     * Not initialised, so it stays 0 unless set to 1.
     */
    public int Source;//常量 标示1 客户端编号
}
