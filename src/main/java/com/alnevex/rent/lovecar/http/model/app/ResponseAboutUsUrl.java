package com.alnevex.rent.lovecar.http.model.app;

/**
 * 获取关于我们URL。
 */
public class ResponseAboutUsUrl {
    /**
     * 关于我们Url
     */
    public String Url;
}
