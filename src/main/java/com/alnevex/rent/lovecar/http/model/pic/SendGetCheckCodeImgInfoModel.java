/*
 * Request for a check-code image carrying only the client source and app version.
 */
package com.alnevex.rent.lovecar.http.model.pic;

public class SendGetCheckCodeImgInfoModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号
}
