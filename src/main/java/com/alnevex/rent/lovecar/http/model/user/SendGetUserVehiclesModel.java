package com.alnevex.rent.lovecar.http.model.user;

/**
 * Request carrying only session credentials and client info, for the user's saved vehicles.
 */
public class SendGetUserVehiclesModel {
    public String UserId;
    public String SessionKey;
    public int Source;
    public String AppVer;
}
