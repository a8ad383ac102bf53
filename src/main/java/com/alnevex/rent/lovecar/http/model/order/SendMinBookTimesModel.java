package com.alnevex.rent.lovecar.http.model.order;

/**
 * Needs no user identity; only EnterpriseId, Source and AppVer are sent.
 */
public class SendMinBookTimesModel {

    public String EnterpriseId;//(必填)企业ID
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号
}
