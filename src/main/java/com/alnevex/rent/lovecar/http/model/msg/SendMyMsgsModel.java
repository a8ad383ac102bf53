/*
 * Holder for app version, user id, paging index and size, and a source code.
 */
package com.alnevex.rent.lovecar.http.model.msg;

public class SendMyMsgsModel {
    public String AppVer;
    public String UserId ;
    public int PageIndex;
    public int PageSize;
    public int Source;
}
