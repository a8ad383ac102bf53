package com.alnevex.rent.lovecar.http.model.user;

import java.io.Serializable;

/**
 * Same profile fields as ResponseLogin without the SessionKey; Serializable with a fixed
 * serialVersionUID.
 */
public class ResponseUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String CreateTime;
    public String Gender;
    public String NickName;
    public String Phone;
    public String UserId;
    public String UserPic;
}
