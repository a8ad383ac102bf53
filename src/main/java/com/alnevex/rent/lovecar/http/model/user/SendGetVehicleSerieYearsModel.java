package com.alnevex.rent.lovecar.http.model.user;

/**
 * Request for the production years within one series, keyed by SerieId.
 */
public class SendGetVehicleSerieYearsModel {
    public String SerieId;//车系ID
    public int Source;
    public String AppVer;
}
