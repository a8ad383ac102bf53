/*
 * Series entry with id, name and short name, plus an IsDispShortName display flag that starts
 * false.
 */
package com.alnevex.rent.lovecar.http.model.user;

public class BrandSeriesModel {

    public String SerieId;
    public String SerieName;
    public String ShortName;

    // 是否显示车型系列
    public boolean IsDispShortName = false;
}
