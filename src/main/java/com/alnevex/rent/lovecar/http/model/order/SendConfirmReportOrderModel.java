package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class SendConfirmReportOrderModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//用户ID
    public String OrderNO;//订单编号
    public String SessionKey;//会话key
    public String AppVer;//App版本号

    /**
     * Status is read entry by entry against ProjectIds, so keep both lists in the same length and
     * order.
     */
    public List<String> ProjectIds;//(必填)维修检测的唯一标识ID
    public List<String> Status;//(必填)判断，1同意维修 2放弃维修
}
