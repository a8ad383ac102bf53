/*
 * Hides the open info window of the selected rescue marker whenever the map is touched; without a
 * map, a marker or a shown window nothing happens.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;

class RescueMapTouchListener implements AMap.OnMapTouchListener {
	final RescueActivity activity;

	RescueMapTouchListener(RescueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouch(MotionEvent _motion) {
		// 隐藏弹出窗口
		if(activity.aMap != null && activity.selectedMarker != null && 
				activity.selectedMarker.isInfoWindowShown()) {
			activity.selectedMarker.hideInfoWindow();
		}
	}
}
