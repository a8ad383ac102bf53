/*
 * Report record for one vehicle order, joining order, enterprise, brand, vehicle and user
 * identifiers with description, fault text, creation and finish times and a price. Identifiers
 * stay strings, while Price alone is a double, so callers parse ids but can use the price directly
 * in arithmetic.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class VehicleReportModel {

    public String Id;//int类型
    public String OrderNO;
    public String EnterpriseId;//int类型
    public String EnterpriseName;
    public String VehicleNum;
    public String VehicleBrand;

    public String VehicleBrandId;//int类型
    public String UserId;//int类型
    public String Creator;
    public String Description;
    public double Price;//int类型

    public String CreateTime;
    public String FinishTime;
    public String VehicleName;
    public String Vin;
    public String FaultInfo;
    public String VehicleSerie;
}
