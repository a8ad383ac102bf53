package com.alnevex.rent.lovecar.http.model.enterprise;

/**
 * 表名：企业-维修配置-车辆关系表
 */
public class CompanySupportModel {
    /**
     * Starts as an empty string, so it is non-null until something overwrites it.
     */
    public String TypeId = "";
    public String TypeName;//小类名称
    public double Price;//价格(人民币)
    public String Description;//备注
    public int Leibie;//是否是隐藏   0隐藏1
    public String FullTypeName;//父类名称
}
