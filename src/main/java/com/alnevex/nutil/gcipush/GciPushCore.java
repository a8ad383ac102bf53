/*
 * A background service that connects as a client to the local socket GCI.PUSH.SERVER and reads
 * framed messages from it on its own thread. Each frame is the four bytes FF 00 00 FF, a four-byte
 * length, and that many UTF-8 bytes. Bodies longer than 10 bytes are passed to
 * GciPushManager.setPushData. When connecting fails, init starts GciPushService with the same
 * debug flag. After any read failure, the reader thread closes the socket, rebuilds it, and tries
 * again every 4 seconds.
 */
package com.alnevex.nutil.gcipush;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.IBinder;
import android.util.Log;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseService;
import com.alnevex.nutil.socket.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

@SuppressLint("NewApi")
public class GciPushCore extends BaseService {

	private boolean _isDeBug = false;

	LocalSocket mScoket = null;

	@Override
	public void onCreate() {
		Logger.errorTagged("Tag", "服务创建");
		super.onCreate();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.errorTagged("Tag", "服务启动");
		try {
			// A sticky restart delivers a null intent, so debug then falls back to false.
			_isDeBug = intent != null && intent.getBooleanExtra("DeBug",
					false);
			this.init();
			// A second start command makes Thread.start throw IllegalThreadStateException, and the
			// empty catch absorbs it, so only one reader thread ever runs.
			mCheckThread.start();
		} catch (Exception e) {

		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 初始化
	 */
	public void init() {
		// Reuses an existing connected socket. If no server answers on the name, GciPushService is
		// started instead, and the reader thread calls init again on its next 4-second pass.
		if (mScoket == null) {
			mScoket = new LocalSocket();
		}
		if (!mScoket.isConnected()) {
			try {
				mScoket.connect(new LocalSocketAddress(
						"GCI.PUSH.SERVER"));
			} catch (Exception e) {
				Intent intent = new Intent(this, GciPushService.class);
				intent.putExtra("DeBug", _isDeBug);
				startService(intent);
			}
		}
	}

	/**
	 * A sliding window holding the last four bytes read, shared by readByteFindPakHead and the
	 * reader thread.
	 */
	byte[] headBytes = new byte[4];

	final boolean readByteFindPakHead(InputStream stream) throws IOException {
		// Reads one byte into the last slot, behind the three bytes shifted in earlier. Reading
		// FF, 00, 00, FF one byte at a time matches on the fourth read.
		ByteUtils.readFully(stream, headBytes, headBytes.length - 1, 1);
		// 包头为 FF 00 00 FF
		if (headBytes[0] == (byte) 0xFF && headBytes[1] == 0
				&& headBytes[2] == 0 && headBytes[3] == (byte) 0xFF) {
			return true;
		} else {
			// Shifts the window left by one, so the next byte read lands in slot 3.
			headBytes[0] = headBytes[1];
			headBytes[1] = headBytes[2];
			headBytes[2] = headBytes[3];
			return false;
		}
	}

	final void resetMemey(byte[] memery) {
		for (int i = 0; i < memery.length; i++) {
			memery[i] = 0;
		}
	}

	private Thread mCheckThread = new Thread(new Runnable() {
		public void run() {
			while (true) {
				try {
					if (mScoket != null && mScoket.isConnected()) {
						// This inner loop ends only when a call inside it throws, which leads to
						// the socket being reset in the catch below.
						while (true) {
							if (readByteFindPakHead(mScoket.getInputStream())) {
								// Clears the window after a match, so the bytes of the old header
								// cannot combine with later bytes into a false header.
								resetMemey(headBytes);
								// 读取长度
								byte[] contentLengthBytes = new byte[4];
								ByteUtils.readFully(mScoket.getInputStream(),
										contentLengthBytes, 0, contentLengthBytes.length);
								int contentLength = (int) ByteUtils.readLong(contentLengthBytes, 0, 4);
								// When the length is 10 or less, the body is not read, so those
								// bytes are scanned as part of the next header search. The 4-byte
								// "Heat" heartbeat falls into this case.
								if (contentLength > 10) {
									byte[] content = new byte[contentLength];
									ByteUtils.readFully(mScoket.getInputStream(), content,
											0, content.length);
									final String contentStr = new String(content, 0,
											content.length, Charset.forName("utf-8"));
									Log.e("Tag", contentStr);
									GciPushManager.getInstance().setPushData(contentStr,
											GciPushCore.this);
								}
							}
						}
					}
					// Reached only when the socket is missing or not connected.
					init();
				} catch (Exception e) {
					try {
						mScoket.close();
					} catch (Exception ce) {
					}
					// Dropping the socket makes init build a new LocalSocket, because a closed one
					// is not reused.
					mScoket = null;
					init();
				}
				try {
					Thread.sleep(4000);
				} catch (Exception ee) {
				}
			}
		}
	});
}
