package com.alnevex.rent.lovecar.http.model.order;

public class SendGetOrderCertInfoModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//用户ID
    public String OrderNO;//订单编号
    public String SessionKey;//会话key
    public String AppVer;//App版本号
    /**
     * BillCode is the only field beyond the common order fields.
     */
    public String BillCode;
}
