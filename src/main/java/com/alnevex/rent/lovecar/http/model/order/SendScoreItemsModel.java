/*
 * Request carrying only the client source and app version, with no user or query fields.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendScoreItemsModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号
}
