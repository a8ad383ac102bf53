package com.alnevex.rent.lovecar.http.model.enterprise;

import java.util.List;

//附近门店的model
public class CompanyInfoModel {
    /**
     * 表名 企业地理信息表
     */
    public String EnterpriseId;//企业id
    public String EnterpriseName;//企业名
    public String EnterpriseLogo;//企业logo
    public String Address;//企业地址
    public String Principal;//负责人
    public String Enterprise_Credit;//营业执照号
    public String Association_Credit;//服务证号
    public double Lon;//经度
    public double Lat;//纬度
    public double Business_Area;//面积，精确到平方米
    public String Contact;//客服电话
    public String Canton_Code;//县代码
    public String Canton_Name;//门店所属区域名
    public String GradeName;//门店等级
    public double AvgScore;//门店平均评分
    public int CollectionNum;//收藏量
    /**
     * Initialised to 0, the same as the field default, so a distance never filled in reads as zero
     * rather than as missing.
     */
    public double Distance = 0;//距离
    public String DaoLuJyStart;
    public String DaoLuJyEnd;
    public int HasCoupon;//是否有优惠券
    public List<CompanySupportModel> ProjectTypes;
    public int IsCollect;//是否收藏
    /**
     * Defaults to 1, so a value never filled in stays 1, not 0.
     */
    public int LeiBie = 1;//是否隐藏
}
