/*
 * Request pairing session credentials with an order number, held as an int, and free FeedBack
 * text.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendComplainOrderModel {
    public String UserId;
    public String SessionKey;
    public int OrderNO;
    public int Source;
    public String AppVer;
    public String FeedBack;
}
