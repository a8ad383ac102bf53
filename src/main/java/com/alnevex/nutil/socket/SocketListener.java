package com.alnevex.nutil.socket;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * These callbacks run on the client's receive and send threads, not on the UI thread.
 */
public abstract class SocketListener
{
	/**
	 * 如果重连动作发生，就执行本方法
	 */
	public void onReLinkNetWork(){};
	/**
	 * 如果发送消息的时候断网讲执行本方法
	 * @param p
	 */
	public void onReSendMessage(Packet p){};
	/**
	 * 成功连接
	 * @param pSocket
	 */
	public void onLinkNetWork(Socket pSocket){};
	/**
	 * 失去连接
	 */
	public void onLostLinkNetWork(){};
	/**
	 * 发送的消息句柄
	 * @param PSendBytes
	 */
	public void onSendMessage(byte[] PSendBytes){};
	
	/**
	 * Called over and over on the receive thread with the socket's stream. Throwing marks the link
	 * lost and starts a reconnect.
	 */
	public abstract void onRecive(InputStream in) throws IOException;
}
