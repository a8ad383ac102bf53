/*
 * Holds one outgoing message's bytes together with its acknowledgement, timing and retry details.
 */
package com.alnevex.nutil.socket;

public class Packet
{
	public byte[] data;
	public JsonCallback<?> callback;
	public String tag;
	public boolean needAck = false;
	public long sendTime;
	public int retryCount;
}
