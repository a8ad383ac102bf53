package com.alnevex.rent.lovecar.http.model.user;

public class SendLogoutModel {
    public String UserId;//用户ID
    public String SessionKey;//会话key
    /**
     * Sends Password along with the session, unlike most session requests.
     */
    public String Password;//密码
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//App版本号
}
