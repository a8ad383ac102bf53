/*
 * Series list for one brand and producer, each Series entry carrying its own series id and name.
 */
package com.alnevex.rent.lovecar.http.model.user;

import java.util.List;

public class ResponseGetVehicleSeries {

    public String BrandId;
    public String ProducerId;
    public int ProductType;
    public String ShortName;

    public List<BrandProductSeriesModel> Series;
}
