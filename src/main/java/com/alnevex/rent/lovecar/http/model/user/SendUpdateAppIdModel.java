package com.alnevex.rent.lovecar.http.model.user;

/**
 * Request updating the AppId of a session-authenticated user, sent without Source or AppVer.
 */
public class SendUpdateAppIdModel {
    public String UserId;
    public String SessionKey;
    public String AppId;
}
