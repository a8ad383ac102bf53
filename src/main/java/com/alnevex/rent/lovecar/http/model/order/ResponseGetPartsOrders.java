/*
 * Flat holder of strings for one parts record: order number, part name, number, code, description,
 * ids, enterprise and creation time.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class ResponseGetPartsOrders {
    public String Orderno;
    public String Partsname;
    public String Partsnum;
    public String Description;
    /**
     * Every field is a String, so ids and times need no parsing here.
     */
    public String Id;
    public String ProjectId;
    public String Partscode;
    public String Enterpriseid;
    public String Enterprisename;
    public String Createtime;
}
