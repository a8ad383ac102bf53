package com.alnevex.rent.lovecar.http.model.order;

public class SendGetPartsOrdersModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//用户ID
    public String OrderNO;//订单编号
    public String SessionKey;//会话key
    public String AppVer;//App版本号
    /**
     * ProjectId holds an integer value but is sent as a String.
     */
    public String ProjectId;//int
}
