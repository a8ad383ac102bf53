/*
 * Holder for app version, source code, session key, user id and enterprise id.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

public class SendCollectModel {
    /**
     * 企业收藏表
     */
    public String AppVer;
    public int Source;
    public String SessionKey;
    public String UserId;
    public String EnterpriseId;
}
