package com.alnevex.rent.lovecar.http.model.ads;

/**
 * 获取广告信息接口的响应实体
 * 
 */
public class ResponseGetAppAdsInfos {

    /**
     * 广告Id
     */
    public String adsId;

    /**
     * 广告标题
     */
    public String adstitle;

    /**
     * 图片地址
     */
    public String adsimgurl;

    /**
     * 广告连接
     */
    public String adsurl;

    /**
     * 状态（1：启用。2：禁用）
     */
    public int adsstatus;

    /**
     * 排序号
     */
    public int adsorder;

    /**
     * 创建时间
     */
    public String createtime;

    /**
     * 更新时间
     */
    public String updatetime;
}
