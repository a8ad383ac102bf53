package com.alnevex.rent.lovecar.http.model.user;

/**
 * Feedback request with content and a numeric AdviseType, lacking Source and AppVer.
 */
public class SendAdviseModel {

    public String UserId;
    public String SessionKey;
    public String AdviseContent;
    public int AdviseType;

}
