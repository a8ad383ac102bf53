/*
 * Holder for a single int count, 0 when unset.
 */
package com.alnevex.rent.lovecar.http.model.msg;

public class ResponseUnReadCount {
    public int Count;
}
