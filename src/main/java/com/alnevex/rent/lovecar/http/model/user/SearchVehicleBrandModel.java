package com.alnevex.rent.lovecar.http.model.user;

/**
 * Brand search result entry. isShowFirstWord is transient, so serializers honoring the modifier
 * skip it and it reads as false after loading.
 */
public class SearchVehicleBrandModel {
    public String BrandCreateTime;
    public String BrandId;
    public String BrandLogoUrl;
    public String BrandName;
    public String BrandName_PY;
    public String Country;
    public int IsNative;

    public transient boolean isShowFirstWord = false;//是否显示车辆品牌名字的第一个字母
}
