/*
 * Handles a location fix for the rescue map: an absent or invalid fix is ignored. Otherwise the
 * activity redraws its own position and the camera moves to the fix at zoom 14.
 */
package com.alnevex.rent.lovecar.ui;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.alnevex.rent.lovecar.mapmanager.LocationCallback;
import com.alnevex.rent.lovecar.mapmanager.MyLocation;

class RescueLocationListener implements LocationCallback {
	final RescueLocationSource locationSource;

	RescueLocationListener(RescueLocationSource locationSource) {
		this.locationSource = locationSource;
	}

	@Override
	public void onLocated(MyLocation location) {
		if (location != null && location.isValid()) {
			// 显示定位
			locationSource.activity.refreshMyLocation(locationSource.activity.aMap, 14f);
			// Latitude goes first, as LatLng takes it.
			locationSource.activity.aMap.moveCamera(
					CameraUpdateFactory.newLatLngZoom(new LatLng(location.getAMapLocation().getLatitude(), 
							location.getAMapLocation().getLongitude()), 14f));
		}
	}
}
