/*
 * Holder for app version, source code, enterprise id and booking date.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendBookTimesModel {
    public String AppVer;
    public int Source;//请求来源标识
    public String EnterpriseId;
    public String BookDate;
}
