package com.alnevex.rent.lovecar.http.model.user;

public class SendModifyPwdModel {
    public String UserId;//用户ID
    public String SessionKey;//会话key
    /**
     * Needs both the old and the new password along with the session.
     */
    public String OldPassword;//旧密码
    public String Password;//密码
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//App版本号
}
