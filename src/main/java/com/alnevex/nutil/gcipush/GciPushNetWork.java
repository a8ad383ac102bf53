/*
 * Keeps one persistent socket connection to a push server, framing outgoing JSON messages and
 * parsing incoming frames. Outgoing messages pass through baseSendMessage to writeBytes, which
 * builds a marker, a 49-byte header and the body, and queues a Packet tagged with title plus
 * sequence. The listener scans the input stream for the 0,0,0,-1 marker, reads the header and the
 * body, and hands the body to a thread that matches the tag and notifies callbacks. start(boolean,
 * Context) must run first: it resolves the device id, then opens the socket and the heartbeat
 * thread, and the shared isRun flag stops both loops.
 */
package com.alnevex.nutil.gcipush;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.gcipush.http.GciPushHttp;
import com.alnevex.nutil.gcipush.http.OnDeviceIdCallBack;
import com.alnevex.nutil.socket.ByteUtils;
import com.alnevex.nutil.socket.JsonCallback;
import com.alnevex.nutil.socket.Packet;
import com.alnevex.nutil.socket.SocketClient;
import com.alnevex.nutil.socket.SocketListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class GciPushNetWork {
	/**
	 * Lazily created in getInstance; start, stop and the listener all share this instance's socket
	 * and flags.
	 */
	private static GciPushNetWork instance;
	/**
	 * Null until start(boolean) connects, and stop sets it back to null so a later start
	 * reconnects; writeBytes and the handler thread dereference it.
	 */
	SocketClient _socket = null;
	/**
	 * Production endpoint, used unless debug mode or the gcipush.server property selects another.
	 */
	private String ipaddress = "push.pushserver.example";
	private int ponit = 31641;
	/**
	 * Used when start is called with isDeBug true and the gcipush.server property is not set.
	 */
	private String deBugIpaddress = "10.91.134.60";
	private int deBugPonit = 31641;

	/**
	 * Receives the raw JSON text of each parsed incoming message.
	 */
	public static interface ReciverPushCallBack {
		public void onReciver(String message);
	}

	private GciPushNetWork() {

	}

	public static GciPushNetWork getInstance() {
		if (instance == null) {
			instance = new GciPushNetWork();
		}
		return instance;
	}

	/**
	 * Loop flag shared by the receive loop and the heartbeat thread; start sets it true and stop
	 * sets it false.
	 */
	boolean isRun = true;
	private long _workSeq = 1;

	/**
	 * Per-title counter: the first call for a title returns 0 and each later call returns one
	 * more, so three heartbeats titled Breath get 0, 1 and 2. The value also forms the packet tag,
	 * so replies are matched by title plus sequence.
	 */
	private synchronized int getWorkSeq(String key) {
		int seq = 0;
		if (workSeqHash.containsKey(key)) {
			seq = workSeqHash.get(key);
			seq = seq + 1;
		}
		workSeqHash.put(key, seq);
		return seq;
	}

	ReciverPushCallBack _pushCallBack = null;
	private HashMap<String, Integer> workSeqHash = new HashMap<String, Integer>();

	/**
	 * onRecive keeps reading frames from the stream until isRun is false.
	 */
	@SuppressLint("NewApi")
	private SocketListener callback = new SocketListener() {
		// Header fields decoded from the 49 bytes that follow the 4-byte marker.
		class ParkBodyInfo {
			public long workSeq = 1;
			public String DeviceID = "";
			public int verisonCode = 0;
			public byte encrotpy = 0;
			public byte msgid;
			public byte compress;
			public int packLong;
		}

		// Sliding 4-byte window used to find the 0,0,0,-1 frame marker.
		private byte[] headBytes = new byte[4];
		// Fixed header after the marker: version at 0-2, sequence at 2-6, device id at 6-42,
		// message id at 42, compress at 43, encrypt at 44 and body length at 45-49.
		private byte[] bodyBytes = new byte[49];

		private void resetMemey(byte[] values) {
			for (int i = 0; i < values.length; i++) {
				values[i] = 0;
			}
		}

		// Reads one byte into the last slot and reports whether the window now holds 0,0,0,-1; on
		// a mismatch it shifts the window left so the next byte is checked against the previous
		// three. For example, starting from zeros with input 5,0,0,0,-1, the 5 is shifted out by
		// the three zeros, and the window matches only when the -1 arrives.
		private boolean readByteFindPakHead(InputStream dataIn) throws IOException {
			boolean isok = false;
			ByteUtils.readFully(dataIn, headBytes, headBytes.length - 1, 1);
			if (headBytes[0] != 0 || headBytes[1] != 0 || headBytes[2] != 0 || headBytes[3] != -1) {
				headBytes[0] = headBytes[1];
				headBytes[1] = headBytes[2];
				headBytes[2] = headBytes[3];
				isok = false;
			} else {
				isok = true;
			}
			return isok;
		}

		// Reads exactly 49 bytes and slices them at fixed offsets; the device id is decoded with
		// the platform default charset.
		public ParkBodyInfo readParkBodyInfo(InputStream datain) throws IOException {
			resetMemey(bodyBytes);
			ParkBodyInfo pakInfo = new ParkBodyInfo();
			ByteUtils.readFully(datain, bodyBytes, 0, bodyBytes.length);
			pakInfo.verisonCode = (int) ByteUtils.readLong(bodyBytes, 0, 2);
			pakInfo.workSeq = ByteUtils.readLong(bodyBytes, 2, 6);
			pakInfo.DeviceID = new String(bodyBytes, 6, 36);
			pakInfo.msgid = bodyBytes[42];
			pakInfo.compress = bodyBytes[43];
			pakInfo.encrotpy = bodyBytes[44];
			pakInfo.packLong = (int) ByteUtils.readLong(bodyBytes, 45, 49);
			return pakInfo;
		}

		@Override
		public void onRecive(InputStream dataIn) throws IOException {
			ParkBodyInfo body;
			while (isRun) {
				if (readByteFindPakHead(dataIn)) {
					// Clears the matched marker so the next search starts from an empty window.
					resetMemey(headBytes);
					body = readParkBodyInfo(dataIn);
					if (body.packLong > 0 && body.DeviceID != null && body.packLong < 15000) {
						byte[] byts = new byte[body.packLong];
						ByteUtils.readFully(dataIn, byts, 0, body.packLong);
						Hanlder han = new Hanlder(body, byts);
						han.start();
					}
					if (body.msgid != 2)//如果不是回复的包就进行回复
						writeBytes(null, (int) body.workSeq, (byte) 2, false, "", null);
				}
			}
		}

		// Parses one body off the receive loop, so callbacks do not hold up reading.
		class Hanlder extends Thread {

			private ParkBodyInfo _info;
			private byte[] _bytes;

			public Hanlder(ParkBodyInfo info, byte[] bytes) {
				_info = info;
				_bytes = bytes;
			}

			public void run() {
				String ssss;
				try {
					// Incoming bodies are decoded as GB2312 before JSON parsing.
					ssss = new String(_bytes, 0, _info.packLong, Charset.forName("gb2312"));
					MessageModel message = AppUtils.gson.fromJson(ssss, MessageModel.class);
					if (message != null) {
						// Title plus sequence is the same tag form that baseSendMessage gives
						// outgoing packets, so a reply that carries a request's title and sequence
						// reaches that request's callback.
						Packet packet = _socket.takeMessageByTag(message.Title + _info.workSeq);
						if (packet != null) {
							packet.callback.parseAndDeliver(AppUtils.gson, ssss, packet.tag);
						}
						// Every parsed message also goes to the push callback, whether or not a
						// pending request matched.
						if (_pushCallBack != null)
							_pushCallBack.onReciver(ssss);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		@Override
		public void onLostLinkNetWork() {

		}

		@Override
		public void onReLinkNetWork() {

		}

	};
	/**
	 * Formats heartbeat content as a 14-digit timestamp from year down to second.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * Every 10 seconds while isRun is true, sends a Breath message with action 11, needAck false
	 * and no callback.
	 */
	private Runnable heatBeatRunnable = new Runnable() {
		@Override
		public void run() {
			while (isRun) {
				try {
					MessageModel hearbeat = new MessageModel();
					hearbeat.Title = "Breath";
					hearbeat.Content = dateFormat.format(new Date());
					sendMessageNotReSendAndCallBack(hearbeat, (byte) 11, null);
					Thread.sleep(10000);
				} catch (Exception e) {

				}
			}
		}
	};

	/**
	 * Replaced in start once it has terminated, since a Java thread cannot be started twice.
	 */
	private Thread sendHeatBeatThread = new Thread(heatBeatRunnable);

	/**
	 * Queues with needAck true; the callback is tied to the title plus sequence tag.
	 */
	public boolean sendMessageAndCallBack(MessageModel model, byte actionByte, JsonCallback<?> callback) {
		return baseSendMessage(model, actionByte, true, callback);
	}

	/**
	 * Same as above, but queues with needAck false.
	 */
	public boolean sendMessageNotReSendAndCallBack(MessageModel model, byte actionByte, JsonCallback<?> callback) {
		return baseSendMessage(model, actionByte, false, callback);
	}

	/**
	 * Serializes the model to UTF-8 JSON, takes the next sequence for its title and queues the
	 * frame. Returns false only when this throws; a null model sends nothing and still returns
	 * true.
	 */
	private boolean baseSendMessage(MessageModel model, byte msgAction, boolean issend, JsonCallback<?> callback) {
		boolean isSend = false;
		if (model != null) {
			try {
				byte[] bodyByte = AppUtils.gson.toJson(model).getBytes("utf-8");
				int seq = getWorkSeq(model.Title);
				writeBytes(bodyByte, seq, msgAction, issend, model.Title + seq, callback);
				isSend = true;
			} catch (Exception ee) {

			}
		} else
			isSend = true;
		return isSend;
	}

	/**
	 * Set by start(boolean, Context); writeBytes passes it when fetching the 36-byte device id.
	 */
	private Context con = null;

	/**
	 * A 20-byte body gives 4 + 49 + 20 = 73 bytes with 20 in the length field, and an ack with a
	 * null body gives 53 bytes. _socket must already exist, so start has to have connected first.
	 */
	final void writeBytes(byte[] bodyByte, int seq, byte msgAction, boolean issend, String tag, JsonCallback<?> callback) {
		int bodylong = bodyByte == null ? 0 : bodyByte.length;
		int bodyLongAdd = 49;
		int byteLength = 4 + (bodyLongAdd + bodylong);
		byte[] messageBytes = new byte[byteLength];
		byte[] Deviceids = GciPushManager.getInstance().getAppIdChars(con);// 36个长度
		messageBytes[0] = 0;
		messageBytes[1] = 0;
		messageBytes[2] = 0;
		messageBytes[3] = (byte) -1;
		// The version field is always 1.
		ByteUtils.writeLong(messageBytes, 1, 4, 6); // 4 6
		ByteUtils.writeLong(messageBytes, seq, 6, 10); // 6 ,10
		System.arraycopy(Deviceids, 0, messageBytes, 10, 36); // 10 46
		messageBytes[46] = msgAction; // 46
		// The compress and encrypt flags, at the offsets the reader takes them from, are always 0.
		messageBytes[47] = 0;
		messageBytes[48] = 0;
		int newbodylong = bodyByte == null ? 0 : bodyByte.length;
		ByteUtils.writeLong(messageBytes, newbodylong, 49, 53);// 49,53
		if (bodyByte != null) {
			System.arraycopy(bodyByte, 0, messageBytes, 53, newbodylong);
		}
		Packet packet = new Packet();// 写入数据
		packet.needAck = issend;
		packet.callback = callback;
		packet.data = messageBytes;
		packet.tag = tag;
		_socket.enqueue(packet);
	}

	/**
	 * Stores the context and resolves the device id before connecting; on failure it waits 10
	 * seconds on the callback's thread and then retries the whole sequence.
	 */
	public synchronized void start(final boolean isDeBug, final Context con) {
		this.con = con;

		GciPushHttp.getInstance().GetDeviceId(con, new OnDeviceIdCallBack() {

			@Override
			public void Success(String DeviceId, Context con) {
				start(isDeBug);
				GciPushManager.getInstance().setDeviceId(DeviceId, con);
			}

			@Override
			public void Error() {
				try {
					Thread.sleep(10000);
					GciPushNetWork.getInstance().start(isDeBug, con);
				} catch (Exception ee) {

				}
			}
		});
	}

	/**
	 * Connects only when no socket exists, so repeated calls leave an existing connection in
	 * place.
	 */
	final void start(boolean isDeBug) {
		if (_socket == null) {
			// 系统属性 gcipush.server（"host:port"）把长连接指向另一台推送服务器，调试模式也一样
			String server = System.getProperty("gcipush.server");
			if (server != null)
				_socket = new SocketClient(server.substring(0, server.lastIndexOf(':')), Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)));
			else if (isDeBug)
				_socket = new SocketClient(deBugIpaddress, deBugPonit);
			else
				_socket = new SocketClient(ipaddress, ponit);
			_socket.setListener(callback);
			_socket.startClient();
			// Set after connecting so the receive and heartbeat loops run again after a stop.
			isRun = true;

			try {
				if (sendHeatBeatThread.getState() == Thread.State.TERMINATED)
					sendHeatBeatThread = new Thread(heatBeatRunnable);
				if (!sendHeatBeatThread.isAlive())
					sendHeatBeatThread.start();
			} catch (Exception ee) {

			}
		}

	}

	/**
	 * Clearing isRun ends the heartbeat after its current sleep, and nulling _socket lets the next
	 * start build a new connection.
	 */
	public synchronized void stop() {
		if (_socket != null) {
			_socket.stopClient();
			isRun = false;
		}
		_socket = null;
	}

	public void setRecivePushCallBack(ReciverPushCallBack back) {
		_pushCallBack = back;
	}

}
