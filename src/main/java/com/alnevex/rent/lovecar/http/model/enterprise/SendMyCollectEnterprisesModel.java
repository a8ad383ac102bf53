/*
 * Holder for app version, source, session key, user id and a coordinate pair.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

public class SendMyCollectEnterprisesModel {
    /**
     * 企业收藏表
     */
    public String AppVer;
    public int Source = 0;
    public String SessionKey;
    public String UserId;
    /**
     * Primitive doubles; unset coordinates stay 0.0.
     */
    public double Lon;
    public double Lat;
}
