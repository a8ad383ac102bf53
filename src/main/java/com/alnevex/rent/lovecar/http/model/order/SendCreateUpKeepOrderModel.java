package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class SendCreateUpKeepOrderModel {
    public String EnterpriseId;//(必填)企业ID
    public int ServiceType;//(必填)服务类型：1. 快修保养 2. 报告
    public String UserId;//(必填)用户ID
    public String SessionKey;//(必填)会话ID
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserVehicleId;//(必填)用户车辆ID
    /**
     * Takes coupon and project lists where the maintain order takes one CouponNO; CouponNOs may
     * stay null.
     */
    public List<String> CouponNOs;//(选填)优惠券
    public String Address;//(必填)地址
    public String ArriveTime;//(必填)预约时间
    public List<String> Projects;//(必填)选择项目的唯一标识ID
    public String AppVer;//(必填)App版本号
}
