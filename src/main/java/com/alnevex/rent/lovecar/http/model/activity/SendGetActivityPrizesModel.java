/*
 * Request for an activity's prizes: user, session, client details and ActivityId.
 */
package com.alnevex.rent.lovecar.http.model.activity;

public class SendGetActivityPrizesModel {
    public String UserId;
    public String SessionKey;
    public int Source;
    public String AppVer;
    public int PhoneType;
    public String ActivityId;
}
