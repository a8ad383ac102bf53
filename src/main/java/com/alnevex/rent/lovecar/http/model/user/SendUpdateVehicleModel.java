package com.alnevex.rent.lovecar.http.model.user;

public class SendUpdateVehicleModel {
    public String UserId;//用户ID
    public String SessionKey;//会话key
    public String UserVehicleId;//用户车辆ID
    public String VIN;//车架号码
    /**
     * Unlike SendAddVehicleModel, it has no initializer, yet it still goes out as 0 unless set to
     * 1.
     */
    public int IsDefault;//是否默认车辆，1：是默认车辆，０：不是默认车辆
    public String EngineNum;//发动机号码
    public String VehicleBrandId;//品牌ID
    public String VehicleNum;//车牌号码
    public String VehicleType;//车型信息
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//App版本号
}
