/*
 * Bridges the AMap SDK listener to the service: each fix is wrapped in a MyLocation with converted
 * coordinates and passed to the service's current callback, or dropped once destroy has cleared
 * that callback.
 */
package com.alnevex.rent.lovecar.mapmanager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class ClientLocationListener implements AMapLocationListener {
	final LocationService owner;

	ClientLocationListener(LocationService owner) {
		this.owner = owner;
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		MyLocation location = MyLocation.fromAMapLocation(aMapLocation);
		if (owner.callback != null) {
			owner.callback.onLocated(location);
		}
	}
}
