/*
 * Paged request for one enterprise's score comments, with no user or session fields; PageIndex and
 * PageSize pick the page.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SendEnterpriseScoreCommentsModel {
    public String EnterpriseId;
    public int PageSize;
    public int PageIndex;
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号
}
