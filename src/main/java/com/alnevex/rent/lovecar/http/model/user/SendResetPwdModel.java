package com.alnevex.rent.lovecar.http.model.user;

public class SendResetPwdModel {
    /**
     * Uses SMSCode instead of a session or the old password.
     */
    public String SMSCode;//短信验证码
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//用户ID
    public String AppVer;//App版本号
    public String Password;//新密码
}
