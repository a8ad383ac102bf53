/*
 * Request naming an enterprise and an order only, without user or session fields.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendGetOpenCertUrlModel {
    public String EnterpriseId;
    public String OrderNO;
    public int Source;//(必填)来源：1.Android 2.Ios
}
