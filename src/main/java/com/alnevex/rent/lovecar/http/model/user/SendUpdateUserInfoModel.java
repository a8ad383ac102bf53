package com.alnevex.rent.lovecar.http.model.user;

public class SendUpdateUserInfoModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//用户ID
    public String SessionKey;//会话key
    public String AppVer;//App版本号
    public String NickName;//昵称
    /**
     * Gender is a String, "1" or "2" as its note says.
     */
    public String Gender;//性别：１男，２女
}
