/*
 * Callback behind AMapBaseFragment.refreshMyLocation, which asks for a new fix every time. Its
 * body matches FragmentLocateCallback: a usable raw fix animates the camera to the captured zoom
 * and becomes the fragment's new location marker.
 */
package com.alnevex.rent.lovecar.mapmanager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.alnevex.rent.lovecar.R;

class FragmentRelocateCallback  implements LocationCallback {
	final AMapBaseFragment fragment;
	private final AMap map;
	private final float zoom;

	FragmentRelocateCallback(AMapBaseFragment fragment, AMap map, float zoom) {
		this.fragment = fragment;
		this.map = map;
		this.zoom = zoom;
	}

	@Override
	public void onLocated(MyLocation location) {
		// A missing AMapLocation, or one with no coordinates, is skipped here. The raw SDK coordinates are drawn, not the
		// converted MyLocation values.
		if (location.getAMapLocation() != null
				&& (location.getAMapLocation().getLatitude() != 0 || location.getAMapLocation().getLongitude() != 0)) {
			// A fix at latitude 0 with a nonzero longitude still passes, because a fix is rejected
			// only when both coordinates are zero.
			LatLng latLng = new LatLng(location.getAMapLocation().getLatitude(), location.getAMapLocation().getLongitude());
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
			MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_my_location));
			// Storing the marker lets the next move or refresh remove it first.
			fragment.locationMarker = map.addMarker(options);
		}
	}
}
