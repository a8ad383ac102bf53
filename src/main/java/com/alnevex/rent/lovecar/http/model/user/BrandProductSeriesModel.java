/*
 * One series entry under a brand and producer, the element type of
 * ResponseGetVehicleSeries.Series.
 */
package com.alnevex.rent.lovecar.http.model.user;

public class BrandProductSeriesModel {

    public String BrandId;
    public String ProducerId;
    public String SerieId;
    public String SerieName;
}
