/*
 * Android service that keeps the push client running: each start command reads the DeBug extra,
 * starts GciPushLocalServer unless it is alive, and returns START_STICKY. Stopping or destroying
 * the service stops the network singleton.
 */
package com.alnevex.nutil.gcipush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.LocalSocket;
import android.os.IBinder;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseService;

public class GciPushService extends BaseService {

	/* 心跳 */
	public static final String BeaHeat = "GCI_PUSH_BEAT_HEAT";
	private boolean _isDeBug = false;
	private LocalSocket _Socket = null;

	@Override
	public void onCreate() {
		Logger.errorTagged("Tag", "服务创建");
		super.onCreate();

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;

	}

	/**
	 * onReceive is empty, so a received broadcast has no effect.
	 */
	public class GciPushBroadCarstReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.errorTagged("Tag", "服务启动");
		try {
			// A sticky restart may pass a null intent, which selects non-debug mode.
			_isDeBug = intent != null && intent.getBooleanExtra("DeBug", false);
			initServer();
		} catch (Exception ee) {

		}
		return START_STICKY;
	}
	@Override
	public boolean stopService(Intent name) {
		GciPushNetWork.getInstance().stop();
		return super.stopService(name);
	}

	@Override
	public void onDestroy() {
		GciPushNetWork.getInstance().stop();
		super.onDestroy();
	}

	private void initServer() {
		if (!GciPushLocalServer.getInstance().isAlive())
			GciPushLocalServer.getInstance().start(_isDeBug, getApplicationContext());
	}

	/**
	 * Registers a new receiver instance for the BeaHeat action on each call.
	 */
	public void initReciver() {
		IntentFilter recive = new IntentFilter();
		recive.addAction(BeaHeat);
		registerReceiver(new GciPushBroadCarstReceiver(), recive);
	}

}
