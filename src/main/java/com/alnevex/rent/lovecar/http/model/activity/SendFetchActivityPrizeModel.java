/*
 * Prize fetch request: user, employee and session ids, client details, Xiaolei, and the enterprise
 * and activity ids.
 */
package com.alnevex.rent.lovecar.http.model.activity;

public class SendFetchActivityPrizeModel {
    public String UserId;
    public String EmployeeId;
    public String SessionKey;
    public String Xiaolei;
    public int Source;
    public String AppVer;
    public int PhoneType;
    public String Enterpriseid;
    public String ActivityId;
}
