package com.alnevex.rent.lovecar.http.model.user;

/**
 * Paged brand search taking BrandName or BrandPY as filters; its paging fields mirror those of
 * ResponseSearchVehicleBrand.
 */
public class SendSearchVehicleBrandModel {

    public String BrandName;
    public String BrandPY;
    public int PageIndex;
    public int PageSize;
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号

}
