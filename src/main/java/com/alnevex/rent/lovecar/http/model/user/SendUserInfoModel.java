package com.alnevex.rent.lovecar.http.model.user;

/**
 * Carries only identity fields; Source is 0 unless set.
 */
public class SendUserInfoModel {
    public String UserId;//用户ID
    public String SessionKey;//会话key
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//App版本号
}
