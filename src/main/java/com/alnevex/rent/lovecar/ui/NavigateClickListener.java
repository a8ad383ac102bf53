/*
 * Starts driving directions from the order detail screen to the order's enterprise. It refuses
 * when either coordinate of responseOrder is zero. Otherwise it tries the Amap app, then the Baidu
 * Maps app, and falls back to the in-app NavigationActivity. Each external app is used only when
 * it is installed and LocationCache holds an Amap fix for the start point.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alnevex.rent.lovecar.mapmanager.CoordinateUtils;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;

import java.net.URISyntaxException;

class NavigateClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    NavigateClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A zero Lat or Lon counts as an unknown address, so a toast is shown and nothing starts.
        // A real point on the equator or the prime meridian is refused as well.
        if (activity.responseOrder.Lon == 0 || activity.responseOrder.Lat == 0) {
            Toast.makeText(activity, "企业地址未知", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        //如果安装了高德地图，则使用高德地图导航
        // A map app gets the route only once a fix is cached; without one the in-app navigation
        // opens, and it asks for a fix itself.
        if (CoordinateUtils.isPackageInstalled(activity, "com.autonavi.minimap") && LocationCache.getCachedLocation().getAMapLocation() != null) {
            // Amap route URI: the start comes from the cached fix and the destination from
            // responseOrder. The address is URL-encoded as the destination name.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&slat="
                    + LocationCache.getCachedLocation().getAMapLocation().getLatitude() + "&slon="
                    + LocationCache.getCachedLocation().getAMapLocation().getLongitude() + "&dlat="
                    + activity.responseOrder.Lat + "&dlon=" + activity.responseOrder.Lon
                    + "&dname=" + Uri.encode(activity.responseOrder.EnterpriseAddress) + "&dev=0&m=0&t=2"));
            activity.startActivity(intent);
        } else if (CoordinateUtils.isPackageInstalled(activity, "com.baidu.BaiduMap") && LocationCache.getCachedLocation().getAMapLocation() != null)//如果安装了百度地图，则使用百度地图导航
        {
            try {
                // Baidu intent URI, built with Intent.parseUri. The origin uses LocationCache's
                // own latitude and longitude plus the fix's address. The destination uses
                // responseOrder's coordinates and its address without encoding.
                intent = Intent.parseUri("intent://map/direction?"
                        + "origin=latlng:" + LocationCache.getCachedLocation().getLatitude() + ","
                        + LocationCache.getCachedLocation().getLongitude() + "|name:" + LocationCache.getCachedLocation().getAMapLocation().getAddress()//我的位置
                        + "&destination=latlng:" + activity.responseOrder.Lat + "," + activity.responseOrder.Lon//终点纬度，经度
                        + "|name:" + activity.responseOrder.EnterpriseAddress //终点位置
                        + "&mode=driving&src=Name|AppName"
                        + "#Intent;"
                        + "scheme=bdapp;"
                        + "package=com.baidu.BaiduMap;" +//包名
                        "end", 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            activity.startActivity(intent);
        } else {
            //启动地图导航
            intent.setClass(activity, NavigationActivity.class);
            // The fallback passes only the destination, with no start point.
            intent.putExtra("Lon", activity.responseOrder.Lon);
            intent.putExtra("Lat", activity.responseOrder.Lat);
            activity.startActivity(intent);
        }
    }

}
