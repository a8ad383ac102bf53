/*
 * One vehicle model entry, keyed by the same SerieId and ProduceYear fields that
 * SendGetVehiclesModel sends.
 */
package com.alnevex.rent.lovecar.http.model.user;

public class ResponseGetVehicles {
    public String BrandId;
    public String ProduceYear;
    public String ProducerId;
    public String SerieId;
    public String SerieName;
    public String ShortName;
    public String VehicleId;
    public String VehicleModelName;
}
