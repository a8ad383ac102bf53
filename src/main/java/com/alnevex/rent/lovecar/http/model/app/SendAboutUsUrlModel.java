package com.alnevex.rent.lovecar.http.model.app;

/**
 * 获取关于我们URL
 */
public class SendAboutUsUrlModel {

    /*
     * 终端类型 Source和ClientVer 对应关系 0：未识别 1：iPhone2：iPad 3：安卓手机 4：安卓平板
     */
    public int Source;

    /*
     * 客户端版本号
     */
    public String AppVer;
}
