/*
 * Base activity that centres an AMap on the device position and keeps a single location marker in
 * locationMarker. moveToMyLocation uses the cached fix when it carries raw SDK data and otherwise
 * asks LocationService, while refreshMyLocation always asks. The requested callbacks set
 * locationMarker from outside later, so any old marker is removed before each request.
 */
package com.alnevex.rent.lovecar.mapmanager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.rent.lovecar.R;

public class AMapBaseActivity extends BaseActivity {
	Marker locationMarker;

	/**
	 * 将地图移动到定位点
	 */
	protected void moveToMyLocation(AMap map, float zoom) {
		if (locationMarker != null) {
			locationMarker.remove();
		}
		MyLocation location = LocationCache.getCachedLocation();
		// The default cache entry has no AMapLocation, so before the first valid fix this falls
		// through to the else branch. Only latitude is tested here.
		if (location.getAMapLocation() != null && location.getAMapLocation().getLatitude() != 0) {
			LatLng latLng = new LatLng(location.getAMapLocation().getLatitude(), location.getAMapLocation()
					.getLongitude());
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
			MarkerOptions options = new MarkerOptions().position(latLng).icon(
					BitmapDescriptorFactory.fromResource(R.drawable.map_my_location));
			locationMarker = map.addMarker(options);
		} else {
			LocationService.getInstance(this).requestLocation(new ActivityLocateCallback(this, map, zoom));
		}
	}

	/**
	 * 重新定位并在地图上标记定位点
	 */
	public void refreshMyLocation(AMap map, float zoom) {
		if (locationMarker != null) {
			locationMarker.remove();
		}
		LocationService.getInstance(this).requestLocation(new ActivityRelocateCallback(this, map, zoom));
	}
}
