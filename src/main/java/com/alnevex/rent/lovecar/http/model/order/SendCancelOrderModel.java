/*
 * Request carrying session credentials and the OrderNO of the order to cancel.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendCancelOrderModel {
    public String UserId;
    public String SessionKey;
    public String OrderNO;
    public int Source;
    public String AppVer;
}
