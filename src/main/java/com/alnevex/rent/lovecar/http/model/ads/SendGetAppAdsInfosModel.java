package com.alnevex.rent.lovecar.http.model.ads;

/**
 * 获取广告信息接口的请求实体
 * 
 */
public class SendGetAppAdsInfosModel {
    /*
     * 终端类型 Source和ClientVer 对应关系 0：未识别 1：iPhone2：iPad 3：安卓手机 4：安卓平板
     */
    public int Source;
    /*
     * 客户端版本号
     */
    public String AppVer;
}
