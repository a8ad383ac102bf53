/*
 * Response to an SMS code request, holding only the Interval value.
 */
package com.alnevex.rent.lovecar.http.model.user;

public class ResponseRegisterSMS {
    public int Interval;//时间间隔
}
