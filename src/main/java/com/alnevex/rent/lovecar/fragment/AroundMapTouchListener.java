/*
 * Hides the info window of the last clicked map marker whenever the map is touched, so an open
 * popup closes once the user works the map.
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;

class AroundMapTouchListener implements AMap.OnMapTouchListener {
    final AroundFragment aroundFragment;

    AroundMapTouchListener(AroundFragment aroundFragment) {
        this.aroundFragment = aroundFragment;
    }

    public void onTouch(MotionEvent event) {
        // The null checks cover the case where no map or marker has been set yet.
        if (aroundFragment.map != null && aroundFragment.marker != null && aroundFragment.marker.isInfoWindowShown()) {
            aroundFragment.marker.hideInfoWindow();
        }
    }
}
