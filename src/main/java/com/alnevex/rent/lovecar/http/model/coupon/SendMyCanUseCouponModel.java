package com.alnevex.rent.lovecar.http.model.coupon;

/**
 * 	查询用户当前可用的优惠券请求
 */
public class SendMyCanUseCouponModel {

    /**
     * 用户Id
     */
    public String UserId;

    /*
     * 会话key
     */
    public String SessionKey;

    /**
     * 页码
     */
    public int PageIndex;

    /*
     * 页面大小
     */
    public int PageSize;

    /*
     * 终端类型 Source和ClientVer 对应关系 0：未识别 1：iPhone 2：iPad 3：安卓手机 4：安卓平板
     */
    public int Source;
    /*
     * 客户端版本号
     */
    public String AppVer;
}
