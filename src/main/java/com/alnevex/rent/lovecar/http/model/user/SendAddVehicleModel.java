package com.alnevex.rent.lovecar.http.model.user;

public class SendAddVehicleModel {
    public String UserId;//用户ID
    public String SessionKey;//会话key
    public String VIN;//车架号码
    public String EngineNum;//发动机号码
    public String VehicleBrandId;//品牌ID
    public String VehicleNum;//车牌号码
    public String VehicleType;//车型信息
    public String AppVer;//程序版本号
    public int Source;//来源，1:Android  2:ios
    /**
     * Starts at 0, so a new vehicle is not the default unless this is set to 1.
     */
    public int IsDefault = 0;//是否默认车辆，1.默认  0.非默认
}
