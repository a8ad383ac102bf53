/*
 * Install reply carrying only the AppId string that the server returns.
 */
package com.alnevex.rent.lovecar.http.model.app;

/**
 * 用户第一次打开APP
 */
public class ResponseAppInstall {
    public String AppId;
}
