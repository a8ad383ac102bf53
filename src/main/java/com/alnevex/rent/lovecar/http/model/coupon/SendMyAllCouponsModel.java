package com.alnevex.rent.lovecar.http.model.coupon;

/**
 * 查询用户全部优惠券请求实体。
 */
public class SendMyAllCouponsModel {
    /*
     * 终端类型 Source和ClientVer 对应关系 0：未识别 1：iPhone 2：iPad 3：安卓手机 4：安卓平板
     * 5：微信
     */
    public int Source;

    /*
     * 客户端版本号
     */
    public String AppVer;

    /*
     * 用户Id
     */
    public String UserId;

    /*
     * 用户SessionKey
     */
    public String SessionKey;

    /*
     * 页码
     */
    public int PageIndex;

    /*
     * 页面大小
     */
    public int PageSize;
}
