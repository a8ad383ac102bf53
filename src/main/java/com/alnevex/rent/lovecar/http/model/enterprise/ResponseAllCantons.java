package com.alnevex.rent.lovecar.http.model.enterprise;

/**
 * 表名 省市区域表
 */
public class ResponseAllCantons {
    /**
     * Canton_Code and Canton_Name are spelled as in CompanyInfoModel.
     */
    public String Canton_Code;//code
    public String Canton_Name;//区域名
}
