/*
 * Same enterprise fields as the single-enterprise holder, plus a Distance value. Its ProjectTypes
 * list holds CompanySupportModel entries instead of SupportProjectTypeModel entries.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

import java.util.List;

public class ResponseMyCollectEnterprises {
    public String EnterpriseId;
    public String EnterpriseName;
    public String EnterpriseLogo;
    public String Address;
    public String BriefContent;
    public List<String> EnterprisePics;
    public String Principal;
    public String Enterprise_Credit;
    public String Association_Credit;
    public double Lon;
    public double Lat;
    public double Business_Area;
    public String Contact;
    public String Canton_Code;
    public String Canton_Name;
    public double AvgScore;
    public int CollectionNum;
    /**
     * A primitive double, so an enterprise whose record lacks a distance reads 0.0, the same as
     * one at zero distance.
     */
    public double Distance;
    public int HasCoupon;
    public int IsCollect;
    /**
     * Its element type differs from ResponseGetEnterprise.ProjectTypes, so code shared between the
     * two must convert.
     */
    public List<CompanySupportModel> ProjectTypes;//项目大类:项目小类的关系
    public List<SupportVehicleInfoModel> Vehicles;//车辆:维修项目:维修价格的关系
    public List<SupportProjectPricesModel> ProjectPrices;
}
