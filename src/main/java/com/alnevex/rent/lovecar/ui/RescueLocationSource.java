/*
 * Connects the rescue map's location layer to LocationService: activation requests a fix handled
 * by RescueLocationListener, and deactivation destroys the service instance.
 */
package com.alnevex.rent.lovecar.ui;

import com.amap.api.maps2d.LocationSource;
import com.alnevex.rent.lovecar.mapmanager.LocationService;

class RescueLocationSource implements LocationSource {
	final RescueActivity activity;

	RescueLocationSource(RescueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void activate(OnLocationChangedListener changedListener) {
		// 开始定位
		LocationService.getInstance(activity).requestLocation(new RescueLocationListener(this));
	}

	@Override
	public void deactivate() {
		// 从地图中移除定位
		LocationService.getInstance(activity).destroy();
	}
}
