/*
 * Holder for app version, user id and a source code.
 */
package com.alnevex.rent.lovecar.http.model.msg;

public class SendUnReadCountModel {
    public String AppVer;
    public String UserId ;
    public int Source;
}
