/*
 * Same five fields as SendCollectModel: version, source, session key, user id, enterprise id.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

public class SendUnCollectModel {
    /**
     * 企业收藏表
     */
    public String AppVer;
    public int Source;
    public String SessionKey;
    public String UserId;
    public String EnterpriseId;
}
