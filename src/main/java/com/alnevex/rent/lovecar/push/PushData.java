/*
 * Middle level of the parsed push JSON; it holds the payload.
 */
package com.alnevex.rent.lovecar.push;

public class PushData {
    public PushPayload payload;
}
