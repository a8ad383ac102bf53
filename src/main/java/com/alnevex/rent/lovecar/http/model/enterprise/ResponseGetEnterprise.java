/*
 * Flat public-field holder for one enterprise's full details: identity, address, coordinates,
 * area, contact, region, grade, score and counters. Three lists link it to supported project
 * types, vehicles and priced items. There is no logic, so every unset reference field stays null.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

import java.util.List;

public class ResponseGetEnterprise {
    public String EnterpriseId;
    public String EnterpriseName;
    public String EnterpriseLogo;
    public String Address;
    public String BriefContent;
    public List<String> EnterprisePics;
    public String Principal;
    public String Enterprise_Credit;
    public String Association_Credit;
    /**
     * Lon, Lat and Business_Area are primitive doubles, so a value never assigned reads as 0.0
     * rather than null.
     */
    public double Lon;
    public double Lat;
    public double Business_Area;
    public String Contact;
    public String Canton_Code;
    public String Canton_Name;
    public String GradeName;
    public double AvgScore;
    public int CollectionNum;
    /**
     * HasCoupon and IsCollect are int-coded flags, not booleans, and default to 0.
     */
    public int HasCoupon;
    public int IsCollect;
    public List<SupportProjectTypeModel> ProjectTypes;
    public List<SupportVehicleInfoModel> Vehicles;
    public List<SupportProjectPricesModel> ProjectPrices;
}
