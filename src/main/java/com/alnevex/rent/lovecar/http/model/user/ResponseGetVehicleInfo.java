/*
 * Vehicle model detail tying brand, product, series and production year to one VehicleId, all held
 * as strings.
 */
package com.alnevex.rent.lovecar.http.model.user;

public class ResponseGetVehicleInfo {
    public String BrandId;
    public String BrandLogo;
    public String ProduceYear;
    public String ProductId;
    public String SerieId;
    public String SerieName;
    public String ShortName;
    public String VehicleId;
    public String VehicleModelName;
}
