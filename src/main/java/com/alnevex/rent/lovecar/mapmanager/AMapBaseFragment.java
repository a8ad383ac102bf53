/*
 * Fragment counterpart of the activity base: it centres an AMap on the device position and owns
 * one location marker, which the fragment callbacks overwrite when a fix arrives. A cached fix
 * moves the camera at once; otherwise a request goes to LocationService.
 */
package com.alnevex.rent.lovecar.mapmanager;

import android.support.v4.app.Fragment;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.alnevex.rent.lovecar.R;

public class AMapBaseFragment extends Fragment {
	Marker locationMarker;

	/**
	 * 将地图移动到定位点
	 */
	protected void moveToMyLocation(AMap map, float zoom) {
		if (locationMarker != null) {
			locationMarker.remove();
		}
		
		MyLocation location = LocationCache.getCachedLocation();
		if (location.getAMapLocation() != null && location.getAMapLocation().getLatitude() != 0) {
			LatLng latLng = new LatLng(location.getAMapLocation().getLatitude(), location.getAMapLocation()
					.getLongitude());
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
			MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_my_location));
			locationMarker = map.addMarker(options);
		} else {
			// getActivity() supplies the context, and LocationService.getInstance dereferences it
			// when it creates the singleton, so the first request must come while the fragment is
			// attached.
			LocationService.getInstance(getActivity()).requestLocation(new FragmentLocateCallback(this, map, zoom));
		}
	}

	/**
	 * 重新定位并在地图上标记定位点
	 */
	protected void refreshMyLocation(AMap map, float zoom) {
		if (locationMarker != null) {
			locationMarker.remove();
		}
		LocationService.getInstance(getActivity()).requestLocation(new FragmentRelocateCallback(this, map, zoom));
	}
}
