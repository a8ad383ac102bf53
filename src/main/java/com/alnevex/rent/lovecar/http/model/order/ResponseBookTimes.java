/*
 * Holder for a booking slot: allowed count, enterprise id, begin and end times, and date.
 */
package com.alnevex.rent.lovecar.http.model.order;

//合适预约时间
public class ResponseBookTimes {
    public int AllowNum;
    public String EnterpriseId;
    public String BeginTime;
    public String EndTime;
    public String BookDate;
}
