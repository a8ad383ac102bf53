package com.alnevex.rent.lovecar;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.mapmanager.LocationService;
import com.alnevex.rent.lovecar.ui.RescueActivity;

import org.junit.Test;

public class MapJobsTest extends AppTestBase {

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getName() + " id=" + v.getId() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }

    @Test
    public void explore() {
        LocationService.instance = null;
        locateAt(23.17, 113.44);
        android.os.Bundle b = new android.os.Bundle(); b.putInt("satellites", 8); devicePosition.setExtras(b); devicePosition.setAltitude(30);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RescueActivity a = launch(RescueActivity.class, null);
        android.location.LocationManager lm = (android.location.LocationManager) a.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (int i = 0; i < 5; i++) {
            settle(1000);
            System.out.println("t=" + android.os.SystemClock.elapsedRealtime() + " listeners=" + org.robolectric.Shadows.shadowOf(lm).getLocationUpdateListeners() + " req=" + org.robolectric.Shadows.shadowOf(lm).getLocationRequests("gps") + " cache=" + LocationCache.getCachedLocation());
        }
        MapView mv = (MapView) a.findViewById(R.id.map);
        AMap map = mv.getMap();
        System.out.println("cache " + LocationCache.getCachedLocation());
        System.out.println("camera " + map.getCameraPosition());
        for (Marker m : map.getMapScreenMarkers()) System.out.println("marker " + m.getTitle() + " " + m.getPosition() + " " + m.isInfoWindowShown());
        android.widget.ListView lv = (android.widget.ListView) a.findViewById(R.id.lv_business);
        android.widget.ListAdapter ad = ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < ad.getCount(); i++) System.out.println("row " + ((com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel) ad.getItem(i)).EnterpriseName);
        com.amap.api.maps2d.model.LatLng e1 = com.alnevex.rent.lovecar.mapmanager.CoordinateUtils.convertFromBaidu(113.4451, 23.1762);
        System.out.println("E1001 " + e1 + " screen " + map.getProjection().toScreenLocation(e1) + " me " + map.getProjection().toScreenLocation(map.getCameraPosition().target));
        System.out.println("texts " + texts(a.getWindow().getDecorView()));
        dump(mv, "");
    }
}
