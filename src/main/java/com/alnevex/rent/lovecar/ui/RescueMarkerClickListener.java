/*
 * Records the tapped marker as selected and opens its info window; returning true consumes the
 * click, so the map skips its default marker handling.
 */
package com.alnevex.rent.lovecar.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class RescueMarkerClickListener implements AMap.OnMarkerClickListener {
	final RescueActivity activity;

	RescueMarkerClickListener(RescueActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker markerView) {
		// 显示弹出窗口
		activity.selectedMarker = markerView;
		activity.selectedMarker.showInfoWindow();
		return true;
	}
}
