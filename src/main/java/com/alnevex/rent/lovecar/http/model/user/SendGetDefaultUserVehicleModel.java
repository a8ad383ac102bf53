package com.alnevex.rent.lovecar.http.model.user;

/**
 * Session-authenticated request with no further keys, for the user's default vehicle.
 */
public class SendGetDefaultUserVehicleModel {
    public String UserId;
    public String SessionKey;
    public int Source;
    public String AppVer;
}
