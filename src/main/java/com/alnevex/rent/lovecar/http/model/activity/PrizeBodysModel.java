/*
 * Holds a limit count and a xiaolei string for one prize body.
 */
package com.alnevex.rent.lovecar.http.model.activity;

public class PrizeBodysModel {
    public int limitnum;
    public String xiaolei;
}
