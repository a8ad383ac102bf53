/*
 * Request for one order's details, keyed only by OrderNO, with no session fields.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendOrderDetailModel {
    public String OrderNO;
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号
}
