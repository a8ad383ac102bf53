package com.alnevex.rent.lovecar.http.model.coupon;

/**
 * 查询企业可领取优惠券请求实体。
 */
public class SendEnterpriseCouponsModel {
    /**
     * 用户Id
     */
    public String UserId;

    /**
     * 会话key
     */
    public String SessionKey;

    /**
     * 终端类型 Source和ClientVer 对应关系 0：未识别 1：iPhone2：iPad 3：安卓手机 4：安卓平板
     */
    public int Source;

    /**
     * 客户端版本号
     */
    public String AppVer;

    /**
     * 企业Id
     */
    public String EnterpriseId;
}
