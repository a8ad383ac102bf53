/*
 * Keeps a TCP connection to a host and port, together with two helper threads. SendLoop writes
 * queued packets. ExpireLoop resends or expires packets that are still waiting for an
 * acknowledgement. This thread's run loop reconnects when needed and hands the input stream to the
 * listener. All three threads share the two queues under one static lock, and the volatile running
 * and disconnected flags show each thread when to stop and when to reconnect.
 */
package com.alnevex.nutil.socket;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.LinkedList;

public class SocketClient extends Thread {

	
	private String host = null;
	private int port = 0;
	private boolean linkNotified = false;
	/**
	 * Static, so every client instance shares this one lock.
	 */
	static final Object lock = new Object();
	
	volatile boolean running = false;
	volatile boolean disconnected = true;
	volatile Socket socket = null;
	LinkedList<Packet> sendQueue = new LinkedList<Packet>();
	LinkedList<Packet> waitingQueue = new LinkedList<Packet>();
	private SocketListener listener = null;
	
	
	private Thread sendThread = new Thread(new SendLoop(this),"GCI-SendMessageThead-0.3s");
	private Thread timeoutThread = new Thread(new ExpireLoop(this));
	
	public SocketClient(String host1, int port1)
	{
		host = host1;
		port = port1;
	}
	public void setListener(SocketListener plistener)
	{
		listener = plistener;
	}
	/**
	 * Removes a waiting packet whose tag matches pTag and returns it, or returns null when none
	 * matches. A null tag in the queue throws.
	 */
	public Packet takeMessageByTag(String pTag)
	{
		Packet vObj = null;
		if (waitingQueue.size() > 0)
		synchronized (lock)
		{
			for (int i = 0 ; i < waitingQueue.size() ; i++)
			{
				if (waitingQueue.get(i).tag.equals(pTag))
				{
					vObj = waitingQueue.get(i);
					waitingQueue.remove(i);
				}
			}
		}
		return vObj;
	}

	public void run()
	{
		int vFailTimes = 0;
		while (running)
		{
			InputStream in;
			try
			{
				// 如果重连次数超过5次，就通知断开连接
				if (vFailTimes > 5)
				{
					disconnected = true;
					this.listener.onLostLinkNetWork();
					vFailTimes = 0;
				}
				vFailTimes++;
				// While disconnected, any old socket is closed and a new one is opened. If connect
				// throws, the catch below waits 1 s and loops again.
				if (disconnected)
				{
					if (socket != null)
					{
						try
						{
							socket.close();
						} catch (IOException closeException)
						{
						}
					}
					socket = connect();
				}
				in = socket.getInputStream();
			}
			catch (Exception connectException)
			{
				try
				{
					Thread.sleep(1000L);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				continue;
			}
			if (disconnected)
			{
				disconnected = false;
				// onLinkNetWork fires only for the first successful connection. onReLinkNetWork
				// fires on every recovery.
				if (!linkNotified)
				{
					this.listener.onLinkNetWork(socket);
					linkNotified = true;
				}
				this.listener.onReLinkNetWork();
				vFailTimes = 0;
			}
			try
			{
				// The listener reads from the stream and returns. If it throws, the link is marked
				// down, and the next pass reconnects.
				listener.onRecive(in);
				vFailTimes = 0;
				Thread.sleep(1000L);
			}
			catch (Exception receiveException)
			{
				Log.e("线程奔溃", "接收线程奔溃");
				this.listener.onLostLinkNetWork();
				disconnected = true;
			}
		}
	}
	/**
	 * Runs on the send thread while it holds the lock. If the write fails, disconnected is set so
	 * that run reconnects. If a write succeeds while disconnected is set, the link is reported as
	 * restored.
	 */
	void writePacket(Packet s)
	{
		try{
			try{
				/**
				 * 通知，我要发送数据了~~~~~~~
				 */
				listener.onSendMessage(s.data);
			}catch(Exception e){
				Log.e("BaseNetWorkSocket", "OnSendMessageError_"+e.getMessage());
			}
			
			socket.getOutputStream().write(s.data, 0, s.data.length);
			socket.getOutputStream().flush();
			if (disconnected)
			{
				listener.onReLinkNetWork();
				disconnected = false;
			}
		}catch (UnsupportedEncodingException e){
			Log.v("Socket", "发送数据失败！");
			if (!disconnected)
			{
				listener.onLostLinkNetWork();
				disconnected = true;
			}
		}catch (IOException e) {
			Log.v("Socket", "发送数据失败！IO");
			if (!disconnected)
			{
				listener.onLostLinkNetWork();
				disconnected = true;
			}
		}
	}
	
	
	
	public void enqueue(Packet p)
	{
		synchronized (lock)
		{
			sendQueue.offer(p);
		}
	}
	
	private Socket connect() throws IOException
	{
		Socket socket = new Socket(host, port);
		return socket;
	}
	/**
	 * setListener must be called first, because the listener is used without a null check. If this
	 * first connect fails, disconnected stays true and run keeps retrying.
	 */
	public synchronized void startClient()
	{
		running = true;
		if (!sendThread.isAlive())
			sendThread.start();
		if (!this.timeoutThread.isAlive())
			this.timeoutThread.start();
		try
		{
			socket = connect();
			this.linkNotified = true;
			this.disconnected = false;
			this.listener.onLinkNetWork(socket);
		}
		catch (Exception vE)
		{
			vE.printStackTrace();
		}
		super.start();
	}
	public synchronized void stopClient()
	{
		// The threads stop at their next check of running; closing the socket ends a blocked read.
		running = false;
		if (socket != null)
		{
			try
			{
				socket.close();
			} catch (IOException closeException)
			{
			}
		}
	}
}
