package com.alnevex.rent.lovecar.http.model.user;

import java.io.Serializable;

/**
 * One vehicle saved by the user, with the same fields as ResponseGetDefaultUserVehicle but
 * Serializable. The fixed serialVersionUID lets serialized copies still load after compatible
 * field changes, such as adding a field.
 */
public class ResponseGetUserVehicles implements Serializable {
    private static final long serialVersionUID = 1L;
    public String BrandLogo;//品牌logo的url
    public String EngineNum;//发动机号
    public int IsDefault;//是否默认车辆，1：是默认车辆，０：不是默认车辆
    public String UserVehicleId;//用户车辆ID；唯一标识
    public String VIN;//车架号
    public String VehicleBrand;//车辆品牌
    public String VehicleBrandId;//车辆品牌ID
    public String VehicleId;//车辆ID，用于查询数据库
    public String VehicleNum;//车辆牌照
    public String VehicleType;//车型
}
