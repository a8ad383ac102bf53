package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the navigation SDK's AMapNavi engine, which is served in no usable form.
 * It plans no roads: it reports itself ready to each listener, takes the start and end points the
 * app computes, reports the straight line through them as the route and, when navigation starts,
 * gives the guidance text for that route. Events arrive on the main looper, as the engine's do.
 */
public class AMapNavi {
    /** Error code of onCalculateRouteFailure when a start or end point is missing. */
    private static final int ERROR_NO_POINT = 2;

    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<AMapNaviListener>();
    /** Length in metres of the last calculated route, or -1 when there is none. */
    private float routeLength = -1;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /**
     * Each new listener hears onInitNaviSuccess once, after the current main-thread work.
     */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            handler.post(() -> listener.onInitNaviSuccess());
        }
    }

    /**
     * Packs the route preferences into one strategy value; avoiding highways cannot be combined
     * with preferring them, nor preferring highways with avoiding tolls.
     */
    public int strategyConvert(boolean congestion, boolean avoidHighspeed, boolean cost, boolean highspeed,
            boolean multipleRoute) {
        if (highspeed && (avoidHighspeed || cost)) {
            throw new IllegalArgumentException("highspeed conflicts with avoidHighspeed or cost");
        }
        return (congestion ? 1 : 0) | (avoidHighspeed ? 2 : 0) | (cost ? 4 : 0) | (highspeed ? 8 : 0)
                | (multipleRoute ? 16 : 0);
    }

    /**
     * Routes from the first start point through the way points (may be null) to the last end
     * point, and reports the outcome to every listener.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
            int strategy) {
        List<NaviLatLng> points = new ArrayList<NaviLatLng>();
        if (from != null && !from.isEmpty()) {
            points.add(from.get(0));
        }
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        if (to != null && !to.isEmpty()) {
            points.add(to.get(to.size() - 1));
        }
        if (from == null || from.isEmpty() || to == null || to.isEmpty() || points.contains(null)) {
            routeLength = -1;
            for (final AMapNaviListener l : listeners) {
                handler.post(() -> l.onCalculateRouteFailure(ERROR_NO_POINT));
            }
            return false;
        }
        float length = 0;
        float[] result = new float[1];
        for (int i = 1; i < points.size(); i++) {
            Location.distanceBetween(points.get(i - 1).getLatitude(), points.get(i - 1).getLongitude(),
                    points.get(i).getLatitude(), points.get(i).getLongitude(), result);
            length += result[0];
        }
        routeLength = length;
        for (final AMapNaviListener l : listeners) {
            handler.post(() -> l.onCalculateRouteSuccess());
        }
        return true;
    }

    /**
     * Starts guidance on the calculated route: every listener hears onStartNavi, then the
     * route's guidance text. False when no route has been calculated.
     */
    public boolean startNavi(final int naviType) {
        if (routeLength < 0) {
            return false;
        }
        final String text = String.format(Locale.CHINA, "开始导航，全程约%.1f公里", routeLength / 1000f);
        for (final AMapNaviListener l : listeners) {
            handler.post(() -> {
                l.onStartNavi(naviType);
                l.onGetNavigationText(naviType, text);
            });
        }
        return true;
    }

    /** Drops the guidance events not yet delivered. */
    public void stopNavi() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops, forgets the listeners and the route; the next getInstance makes a new engine. */
    public void destroy() {
        stopNavi();
        listeners.clear();
        routeLength = -1;
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }
}
