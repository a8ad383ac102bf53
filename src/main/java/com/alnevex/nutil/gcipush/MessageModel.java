/*
 * A holder of two public strings, read and written directly.
 */
package com.alnevex.nutil.gcipush;

/**
 * MessageModel.java
 * 作用：推送消息体（心跳与推送），Title与Content即JSON字段名
 */
public class MessageModel {
	public String Title;
	public String Content;
}
