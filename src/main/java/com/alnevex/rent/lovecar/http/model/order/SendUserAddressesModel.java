package com.alnevex.rent.lovecar.http.model.order;

/**
 * Only the common identity fields; unlike the order lists, it has no paging.
 */
public class SendUserAddressesModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//用户ID
    public String SessionKey;//会话key
    public String AppVer;//App版本号
}
