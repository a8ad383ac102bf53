package com.alnevex.rent.lovecar.http.model.user;

/**
 * Login request pairing UserId and Password with client fields such as OperType, AppId, OperInfo,
 * OperVer and ApplicationInfo.
 */
public class SendLoginModel {
    // 1.Android 2.Ios
    public int Source;

    public int OperType;
    public String UserId;
    public String AppId;
    public String OperInfo;
    public String OperVer;
    public String ApplicationInfo;
    public String AppVer;
    public String Password;
}
