package com.alnevex.rent.lovecar.http.model.order;

public class SendCreateMaintainOrderModel {
    public String EnterpriseId;//(必填)企业ID
    /**
     * This ServiceType allows 3, which SendCreateUpKeepOrderModel does not list.
     */
    public int ServiceType;//(必填)服务类型：1. 快修保养 2. 报告 。 3 平台维修
    public String UserId;//(必填)用户ID
    public String SessionKey;//(必填)会话ID
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserVehicleId;//(必填)用户车辆ID
    public String CouponNO;//(选填)优惠券
    public String Address;//(必填)地址
    public String ArriveTime;//(必填)预约时间
    /**
     * Int flag, 0 or 1; the default 0 means no report unless it is set.
     */
    public int IsNeedReport;//(报告服务必填)是否需要招募报告：0.不需要  1.需要
    public String AppVer;//(必填)App版本号
    public String FaultInfo;//(必填)故障/咨询说明
}
