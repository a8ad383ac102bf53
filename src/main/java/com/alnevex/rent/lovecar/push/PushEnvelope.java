/*
 * Top level of the push JSON that PushReceiver parses with Gson.
 */
package com.alnevex.rent.lovecar.push;

public class PushEnvelope {
    public PushData data;
}
