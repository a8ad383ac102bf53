/*
 * Same five fields as ResponseBookTimes, for one booking slot.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class ResponseMinBookTimes {
    public int AllowNum;
    public String EnterpriseId;
    public String BeginTime;
    public String EndTime;
    public String BookDate;
}
