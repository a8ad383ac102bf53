package com.alnevex.rent.lovecar.http.model.app;

/**
 * 获取APP最新信息响应实体
 * 
 */
public class ResponseGetAppLatestInfo {
    /**
     * APP产品类型（1 支付宝APP 2 微信APP）
     */
    public int AppKind;

    /**
     * APP类型(1 IOS 2安卓)
     */
    public int AppType;

    /**
     * APP版本号
     */
    public String AppVer;

    /**
     * 版本更新日志
     */
    public String AppUpgradeDesc;

    /**
     * APP文件Id，根据此Id拼接下载地址
     */
    public String FileId;

    /**
     * APP文件节点名称
     */
    public String FileUrl;

    /**
     * APP文件扩展名
     */
    public String AppExt;

    /*
     * 文件添加时间
     */
    public String CreateTime;

}
