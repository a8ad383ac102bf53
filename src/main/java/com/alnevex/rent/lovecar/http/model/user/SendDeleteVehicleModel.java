package com.alnevex.rent.lovecar.http.model.user;

/**
 * Request removing one saved vehicle by UserVehicleId, sent with session credentials.
 */
public class SendDeleteVehicleModel {
    public String UserId;
    public String SessionKey;
    public String UserVehicleId;
    public int Source;
    public String AppVer;
}
