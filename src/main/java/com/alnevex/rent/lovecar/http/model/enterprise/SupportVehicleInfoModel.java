/*
 * Vehicle description made of string ids for the vehicle, series, brand and producer, plus brand,
 * short, model and series names.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

public class SupportVehicleInfoModel {
    public String VehicleId;
    public String SerieId;
    public String BrandId;
    public String ProducerId;
    public String BrandName;
    public String ShortName;
    public String VehicleModelName;
    public String SerieName;


}
