/*
 * Paged request for the signed-in user's orders awaiting confirmation; unset paging fields default
 * to zero.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendUnConfirmOrdersModel {
    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//用户ID
    public String SessionKey;//会话key
    public String AppVer;//App版本号
    public int PageIndex;
    public int PageSize;
}
