package com.alnevex.nutil.gcipush;

import android.content.Context;

public interface GciPushReciveCallBack {
	/**
	 * 客户端收到消息，需要做什么
	 * @param message 收到的消息内容
	 */
	public void onRecive(String message,Context con);
	/**
	 * 客户端初始化，并创建产生了一个新的DeviceId
	 * @param newDevice 新的DeviceId
	 */
	public void onDeviceIdAppend(Context con,String newDevice);
}
