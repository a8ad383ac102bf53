/*
 * Draw request: user, employee and session ids, client details and the ActivityId.
 */
package com.alnevex.rent.lovecar.http.model.activity;

public class SendActivityDrawALotteryModel {
    public String UserId;
    public String EmployeeId;
    public String SessionKey;
    public int Source;
    public String AppVer;

    public int PhoneType;
    public String ActivityId;
}
