package com.alnevex.rent.lovecar.http.model.user;

/**
 * Request keyed by a single VehicleId, with no user or session fields.
 */
public class SendGetVehicleInfoModel {
    public String VehicleId;
    public int Source;
    public String AppVer;
}
