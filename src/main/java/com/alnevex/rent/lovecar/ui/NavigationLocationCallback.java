package com.alnevex.rent.lovecar.ui;

import com.amap.api.navi.model.NaviLatLng;
import com.alnevex.rent.lovecar.mapmanager.LocationCallback;
import com.alnevex.rent.lovecar.mapmanager.MyLocation;

// -- helper class: updates the end point with the latest map location
class NavigationLocationCallback implements LocationCallback {

    final NavigationActivity activity;

    NavigationLocationCallback(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override // LocationCallback located update of end point
    public void onLocated(MyLocation myLocation) {
        // Each fix overwrites endPoint. Without an AMapLocation, the previous endPoint is kept.
        if (myLocation.getAMapLocation() != null) {
            this.activity.endPoint = new NaviLatLng(myLocation.getAMapLocation().getLatitude(),
                    myLocation.getAMapLocation().getLongitude());
        }
    }
}
