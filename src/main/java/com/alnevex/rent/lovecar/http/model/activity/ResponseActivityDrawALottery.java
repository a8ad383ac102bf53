/*
 * Draw reply carrying the activity id, the prize number and the prize type.
 */
package com.alnevex.rent.lovecar.http.model.activity;

public class ResponseActivityDrawALottery {
    public String Activityid;
    public int Prizenum;
    public String Prizetype;

}
