/*
 * Takes the head of sendQueue under the shared lock and writes it to the socket. When the queue is
 * empty it waits 300 ms before checking again.
 */
package com.alnevex.nutil.socket;

class  SendLoop implements Runnable
{
	final SocketClient client;
	
	SendLoop(SocketClient pClient)
	{
		this.client = pClient;
	}
	public void run()
	{
		while (true)
		{
			if (!this.client.running)
				break;
			try
			{
				if (this.client.sendQueue.size() > 0)
				{
					synchronized (client.lock)
					{
						Packet s = this.client.sendQueue.getFirst();
						if (s != null)
						{
							this.client.sendQueue.removeFirst();
						}
						// A packet that needs an acknowledgement is stamped and put in
						// waitingQueue before it is written, which lets ExpireLoop resend it
						// later.
						if (s.needAck)
						{
							s.sendTime = System.currentTimeMillis();
							this.client.waitingQueue.add(s);
						}
						if (s != null)
							client.writePacket(s);
					}
				}
				else
				{
					try
					{
						Thread.sleep(300L);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
			catch (Exception ignored) {}
		}
	}
}
