/*
 * Process-wide wrapper around the AMap location client. requestLocation installs a
 * LocationDispatcher around the caller's callback and a fresh ClientLocationListener, then starts
 * the client. The listener reads the callback field when a fix arrives.
 */
package com.alnevex.rent.lovecar.mapmanager;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService {
	public static LocationService instance = null;
	private AMapLocationClient client = null;
	private AMapLocationClientOption option = null;
	LocationCallback callback;
	private AMapLocationListener listener;

	private LocationService(Context context) {
		client = new AMapLocationClient(context);
		option = new AMapLocationClientOption();
		configureOption();
		client.setLocationOption(option);
	}

	public static LocationService getInstance(Context context) {
		if (instance == null) {
			// The application context is used, so the singleton keeps no reference to the activity
			// it was given.
			instance = new LocationService(context.getApplicationContext());
		}
		return instance;
	}

	private void configureOption() {
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		option.setNeedAddress(true);
		option.setOnceLocation(true);
		option.setWifiActiveScan(true);
		option.setMockEnable(false);
		option.setInterval(10000);
	}

	public void requestLocation(LocationCallback callback) {
		// Each call replaces the callback, so only the latest request's callback receives later
		// fixes.
		this.callback = new LocationDispatcher(this, callback);
		if (listener != null) {
			client.unRegisterLocationListener(listener);
		}
		createListener();
		client.setLocationListener(listener);
		client.startLocation();
	}

	private void createListener() {
		listener = new ClientLocationListener(this);
	}

	/**
	 * This only unregisters the listener and clears state. The client itself is not stopped, and a
	 * later requestLocation works again.
	 */
	public void destroy() {
		if (client != null && listener != null) {
			client.unRegisterLocationListener(listener);
			callback = null;
			listener = null;
		}
	}
}
