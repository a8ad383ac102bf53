/*
 * Paged request for the comments the signed-in user has written, sent with UserId and SessionKey.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendMyScoreCommentsModel {
    public int PageSize;
    public String UserId;
    public int PageIndex;
    public String SessionKey;
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号
}
