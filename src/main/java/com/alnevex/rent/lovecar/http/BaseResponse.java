/*
 * Generic server reply: payload Data, plus a numeric code and a message.
 */
package com.alnevex.rent.lovecar.http;

public class BaseResponse {

    public Object Data;

    public int ResponseCode;

    public String ResponseMsg;

}
