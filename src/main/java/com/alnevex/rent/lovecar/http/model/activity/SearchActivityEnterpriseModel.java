/*
 * One enterprise in an activity search result: ids and name, contact and address text, area,
 * credit and grade values, canton, coordinates, counts, average score, distance and int flags.
 */
package com.alnevex.rent.lovecar.http.model.activity;

public class SearchActivityEnterpriseModel {
    public String EnterpriseId;
    public String EnterpriseName;
    public String Contact;
    public String Principal;
    public String Address;
    public double Business_Area;
    public String Association_Credit;
    public String Canton_Code;
    public String Canton_Name;
    public String DaoLuJyStart;
    public String DaoLuJyEnd;
    public String GradeName;
    public String Enterprise_Credit;
    public double Lon;
    public double Lat;
    public int LimitNum;
    public int CollectionNum;
    public double AvgScore;
    public double Distance;
    public int IsCollect;
    public int HasCoupon;
    public String EnterpriseLogo;
    /**
     * LeiBie defaults to 1, while every other numeric field here starts at 0.
     */
    public int LeiBie = 1;
}
