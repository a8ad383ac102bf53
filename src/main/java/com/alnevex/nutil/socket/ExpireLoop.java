/*
 * Every 2 s, empties the client's waitingQueue under the shared lock. Packets sent at least 5 s
 * ago are queued for resending, or expired once their retries run out. All other packets are put
 * back.
 */
package com.alnevex.nutil.socket;

import java.util.ArrayList;
import java.util.List;

class ExpireLoop implements Runnable
{
	final SocketClient client;
	ExpireLoop(SocketClient pClient)
	{
		this.client = pClient;
	}
	public void run()
	{
		List<Packet> vList = new ArrayList<Packet>();
		while (true)
		{
			if (!client.running)
				break;
			try
			{
				if (this.client.waitingQueue.size() > 0)
				{
					synchronized (SocketClient.lock)
					{
						while (client.waitingQueue.size() != 0)
						{
							Packet vP = this.client.waitingQueue.get(0);
							if (vP != null)
							{
								// A packet with retryCount up to 5 goes back to the front of
								// sendQueue. Past 5, its callback's onExpired runs and the packet
								// is dropped.
								if (System.currentTimeMillis() - vP.sendTime >= 5000L)
									if (vP.retryCount <= 5)
									{
										// The retry count only grows while the socket is
										// connected, so a packet resent during an outage does not
										// use up a retry.
										if ((!this.client.disconnected) && (this.client.socket != null) && (this.client.socket.isConnected()))
											++vP.retryCount;
										this.client.sendQueue.addFirst(vP);
									}
									else
									{
										vP.callback.onExpired();
									}
								else
									vList.add(vP);
							}
							try
							{
								this.client.waitingQueue.remove(0);
							}
							catch (Exception ignored)
							{
							}
						}
					}
					
					if (vList.size() > 0)
					{
						synchronized (SocketClient.lock)
						{
							this.client.waitingQueue.addAll(vList);
						}
						vList.clear();
					}
				}
				Thread.sleep(2000L);
			}
			catch (Exception ignored)
			{
			}
		}
	}
};
