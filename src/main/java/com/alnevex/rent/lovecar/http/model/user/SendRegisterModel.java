package com.alnevex.rent.lovecar.http.model.user;

public class SendRegisterModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//用户ID
    /**
     * A String holding "1" or "2" as its note says, not an int.
     */
    public String Gender;//性别：１男，２女
    public String SMSCode;//短信验证码
    public String AppVer;//(必填)App版本号
    public String NickName;//昵称
    public String Password;//密码
}
