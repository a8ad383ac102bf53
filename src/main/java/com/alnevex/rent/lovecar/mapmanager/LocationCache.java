/*
 * Holds the last valid location for the whole process, and falls back to a fixed default point
 * before any fix arrives.
 */
package com.alnevex.rent.lovecar.mapmanager;

import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.Logger;

public class LocationCache {
    private static MyLocation cachedLocation;

    public static MyLocation getCachedLocation() {
        if (cachedLocation == null) {
            // 尚未定位时使用默认坐标
            cachedLocation = MyLocation.fromLatLonPoint(new LatLonPoint(23.168438, 113.436386));
        }
        return cachedLocation;
    }

    /**
     * 提供一个静态方法，用于设置Latlng值
     */
    public static void setCachedLocation(MyLocation ll) {
        // Null or invalid fixes are ignored, so the cache keeps the last good fix or the default.
        if (ll != null && ll.isValid()) {
            cachedLocation = ll;
            Logger.errorTagged("WTXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXxF", "setLatlng:" + ll.toString());
        }
    }
}
