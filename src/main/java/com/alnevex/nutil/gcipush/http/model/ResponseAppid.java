package com.alnevex.nutil.gcipush.http.model;

/**
 * The result of applyappid: the device id the push server assigned.
 */
public class ResponseAppid {
	public String appid;
}
