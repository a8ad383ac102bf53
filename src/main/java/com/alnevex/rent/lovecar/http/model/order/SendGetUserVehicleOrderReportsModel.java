/*
 * Request for one user's order reports filtered by a single VehicleNum, authenticated by UserId
 * and SessionKey.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendGetUserVehicleOrderReportsModel {
    public String UserId;
    public String VehicleNum;
    public String SessionKey;
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//App版本号
}
