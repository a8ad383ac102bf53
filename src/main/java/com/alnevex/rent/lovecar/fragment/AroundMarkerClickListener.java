/*
 * Records the clicked marker on the around fragment, where the map touch listener later finds it,
 * and shows the marker's info window.
 */
package com.alnevex.rent.lovecar.fragment;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class AroundMarkerClickListener implements AMap.OnMarkerClickListener {
    final AroundFragment aroundFragment;

    AroundMarkerClickListener(AroundFragment aroundFragment) {
        this.aroundFragment = aroundFragment;
    }

    public boolean onMarkerClick(Marker marker) {
        aroundFragment.marker = marker;
        aroundFragment.marker.showInfoWindow();
        // Returning true consumes the click.
        return true;
    }
}
