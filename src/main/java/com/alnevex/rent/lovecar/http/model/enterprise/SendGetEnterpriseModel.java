/*
 * Holder for app version, source code, enterprise id and user id.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

public class SendGetEnterpriseModel {
    /**
     * 企业地理信息表
     */
    public String AppVer;
    public int Source;
    public String EnterpriseId;//企业id
    public String UserId;
}
