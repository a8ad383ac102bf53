package com.alnevex.nutil.gcipush.http.model;

/**
 * applyappid request body; the field names are the JSON keys.
 */
public class SendGetDeviceId {
	public String bizid;
	public String ostype;
	public String devicetoken;
}
