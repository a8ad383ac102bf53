/*
 * Serializable holder of six strings for one repair record: bill code, enterprise name and phone,
 * time, repair item and order number. The bill code is what links this record to a parts record.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.io.Serializable;

public class ResponseGetUserVehicleOrderReports implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     维修单编号,作为换件单和维修单关联的key
     */
    public String BillCode;
    /**
     * 维修企业名称
     */
    public String EnterpriseName;
    /**
     * 企业电话
     */
    public String EnterprisePhone;
    /**
     * 维修时间
     */
    public String CreateTime;
    /**
     * 维修项目
     */
    public String RepairItem;
    /**
     * 对应订单号
     */
    public String OrderNO;
}
