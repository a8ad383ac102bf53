package com.alnevex.rent.lovecar.http.model.user;

/**
 * Request for the series under one brand, keyed by BrandId.
 */
public class SendGetVehicleSeriesModel {
    public String BrandId;//品牌ID
    public int Source;
    public String AppVer;
}
