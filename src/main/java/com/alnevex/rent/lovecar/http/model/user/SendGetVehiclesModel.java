package com.alnevex.rent.lovecar.http.model.user;

/**
 * Request narrowing vehicle models by series and production year together.
 */
public class SendGetVehiclesModel {
    public String SerieId;//车系ID
    public String ProduceYear;//出厂年份
    public int Source;
    public String AppVer;
}
