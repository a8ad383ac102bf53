package com.alnevex.rent.lovecar.http.model.user;

import java.io.Serializable;

/**
 * Signed-in user's profile plus the SessionKey that the request models carry alongside UserId. It
 * is Serializable with a fixed serialVersionUID, so stored copies stay readable across compatible
 * field changes.
 */
public class ResponseLogin implements Serializable {
    private static final long serialVersionUID = 1L;
    public String CreateTime;
    public String Gender;
    public String NickName;
    public String Phone;
    public String SessionKey;
    public String UserId;
    public String UserPic;
}
