/*
 * Exercises the app's location and map screens under Robolectric. It covers caching a fix at
 * start-up, the Around tab's markers and search, the rescue screen's shop list and map, and order
 * navigation by in-app route or by an installed map app. Each test sets a device position with the
 * inherited locateAt, drives screens through inherited helpers (launch, follow, nextStarted,
 * settle, waitUntil), and reads map state from AMap's camera and on-screen markers. freshLocation
 * runs before and after every test because the location state it resets is static and would
 * otherwise carry into the next test. BackendServer call counts show whether a user action fired a
 * shop search.
 */
package com.alnevex.rent.lovecar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.fragment.AroundFragment;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.mapmanager.CoordinateUtils;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.mapmanager.LocationService;
import com.alnevex.rent.lovecar.mapmanager.MyLocation;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.NavigationActivity;
import com.alnevex.rent.lovecar.ui.OrderDetailActivity;
import com.alnevex.rent.lovecar.ui.RescueActivity;
import com.alnevex.rent.lovecar.ui.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Location at the start, the Around tab, the rescue screen and the order's navigation,
 * through the served map and location SDKs (no tiles) and the navigation and speech stand-ins.
 * The map SDKs' threads outlive a test, so these tests keep to this class.
 */
public class MapJobsTest extends AppTestBase {

    /** Where the device is (WGS-84), near the stand-in's shops. */
    private static final double LAT = 23.17;
    private static final double LNG = 113.44;

    /** Each test has its own application: the location singleton, the cached fix and the device start afresh. */
    @Before
    @After
    public void freshLocation() throws Exception {
        // Clears the inherited device position so a test that never calls locateAt starts without
        // one from the previous test.
        devicePosition = null;
        // Drops the static service so one built against an earlier test's application is not
        // reused.
        LocationService.instance = null;
        // cachedLocation is a private static field, so it is reset by reflection; the null
        // receiver in set works because the field is static.
        Field cache = LocationCache.class.getDeclaredField("cachedLocation");
        cache.setAccessible(true);
        cache.set(null, null);
        // Grants both location permissions on the shadow application so the location request is
        // not stopped by a permission check; running this in @After as well leaves the next test
        // the same starting point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Waits until the SDK's fix is in the cache. */
    private static MyLocation locatedFix() {
        // Up to 20 seconds. This relies on getCachedLocation returning an object even before any
        // fix, as startWithoutFixKeepsTheDefaultPoint shows; only its AMapLocation stays null
        // until the SDK answers.
        waitUntil("a location fix", 20000, () -> LocationCache.getCachedLocation().getAMapLocation() != null);
        return LocationCache.getCachedLocation();
    }

    /**
     * Sees only markers inside the visible map, so callers zoom out before counting. Markers
     * without a title are skipped.
     */
    private static List<String> markerTitles(AMap map) {
        List<String> titles = new ArrayList<String>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getTitle() != null) {
                // A trailing "*" marks an open info window, so one contains("name*") check proves
                // both that the marker exists and that its window is shown.
                titles.add(m.getTitle() + (m.isInfoWindowShown() ? "*" : ""));
            }
        }
        return titles;
    }

    /**
     * 0.0005 degrees is roughly 55 m of latitude, which is enough to absorb rounding in the
     * coordinate conversions.
     */
    private static void assertNear(LatLng expected, LatLng actual) {
        assertEquals(expected.latitude, actual.latitude, 0.0005);
        assertEquals(expected.longitude, actual.longitude, 0.0005);
    }

    private static List<CompanyInfoModel> rows(ListView list) {
        List<CompanyInfoModel> rows = new ArrayList<CompanyInfoModel>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Keeps only shop rows and skips any other item the adapter returns.
            if (adapter.getItem(i) instanceof CompanyInfoModel) {
                rows.add((CompanyInfoModel) adapter.getItem(i));
            }
        }
        return rows;
    }

    /**
     * Fails if no activity was started or if the wrong class was started; otherwise returns the
     * shop id the screen passed along.
     */
    private static String expectStarted(Class<? extends Activity> type) {
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next.getStringExtra("EnterpriseId");
    }

    /** The Around tab of a logged-in user, once it shows the user's fix and the shops. */
    private static MainActivity aroundTab() {
        // The position is set before login, so the fix can arrive while the main screen starts.
        locateAt(LAT, LNG);
        MainActivity main = CouponJobsTest.loggedIn();
        main.findViewById(R.id.layout_main_around).performClick();
        // Lets the fragment attach before its MapView is looked up; without this,
        // findViewById(R.id.map) can return null.
        settle(300);
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        // The shop markers are awaited only after the fix, since the shop search needs the cached
        // point.
        locatedFix();
        waitUntil("shop markers", 20000, () -> markerTitles(map).contains("广州骏达汽车维修服务有限公司"));
        // Gives camera moves and marker drawing time to finish, so callers read a settled map.
        settle(1500);
        return main;
    }

    /** The start locates the device and caches the fix, converted, for the shop searches. */
    @Test
    public void startCachesTheFixForLaterSearches() {
        realMsPerStep = 100;
        locateAt(LAT, LNG);
        launch(WelcomeActivity.class, null);
        // Up to 30 seconds for the welcome screen to hand over; the fix must already be cached by
        // the time it does.
        waitUntil("MainActivity", 30000, () -> nextStarted() != null);
        MyLocation cached = LocationCache.getCachedLocation();
        assertNotNull(cached.getAMapLocation());
        // The raw fix is only loosely compared with the WGS-84 device position, so the tolerance
        // is 0.01 rather than assertNear's.
        assertEquals(LAT, cached.getAMapLocation().getLatitude(), 0.01);
        // convertCoordinate takes longitude first. The cached latitude and longitude must equal
        // the converted raw fix, because those are what the searches use.
        LatLng converted = CoordinateUtils.convertCoordinate(cached.getAMapLocation().getLongitude(),
                cached.getAMapLocation().getLatitude());
        assertNear(converted, new LatLng(cached.getLatitude(), cached.getLongitude()));
    }

    /** Without a fix the start still goes on, and searches use the code's default point. */
    @Test
    public void startWithoutFixKeepsTheDefaultPoint() {
        // A process started long after any earlier fix: the location SDK keeps its last fix for a while.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        launch(WelcomeActivity.class, null);
        waitUntil("MainActivity", 30000, () -> nextStarted() != null);
        MyLocation cached = LocationCache.getCachedLocation();
        // The hour-long clock jump leaves the SDK no recent fix to reuse, so the cache holds none.
        assertNull(cached.getAMapLocation());
        // The expected point goes through the same conversion as a real fix, longitude first.
        assertNear(CoordinateUtils.convertCoordinate(113.436386, 23.168438),
                new LatLng(cached.getLatitude(), cached.getLongitude()));
    }

    /** The Around tab centres on the user and puts a marker on every shop nearby. */
    @Test
    public void aroundTabCentresOnUserWithShopMarkers() {
        // The camera target is compared with the raw fix, not with the converted cached point.
        AMap map = ((MapView) aroundTab().findViewById(R.id.map)).getMap();
        MyLocation me = LocationCache.getCachedLocation();
        assertNear(new LatLng(me.getAMapLocation().getLatitude(), me.getAMapLocation().getLongitude()),
                map.getCameraPosition().target);
        // Zoom 9 brings every nearby shop onto the screen, because markerTitles sees only visible
        // markers.
        map.moveCamera(CameraUpdateFactory.zoomTo(9));
        List<String> titles = markerTitles(map);
        // The titles are passed as the failure message so a wrong count shows which markers were
        // found.
        assertEquals(titles.toString(), 10, titles.size());
    }

    /** A name typed, a suggestion picked, then search shows that shop's marker and window at zoom 18. */
    @Test
    public void aroundSearchShowsThePickedShop() {
        MainActivity main = aroundTab();
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        ((EditText) main.findViewById(R.id.et_around_search)).setText("车博士");
        ListView suggestions = main.findViewById(R.id.lv_company_name);
        // Typing alone fires the suggestion search; this waits until exactly one shop row is
        // listed.
        waitUntil("a suggestion", 10000, () -> rows(suggestions).size() == 1);
        // Position getHeaderViewsCount() is the first data row, since header views come before it
        // in the list's positions.
        shadowOf(suggestions).performItemClick(suggestions.getHeaderViewsCount());
        // Picking a suggestion replaces the typed fragment with the shop's full name.
        assertEquals("天河车博士汽车美容", ((EditText) main.findViewById(R.id.et_around_search)).getText().toString());
        main.findViewById(R.id.iv_around_search).performClick();
        settle(300);
        // Search moves the camera to zoom 18 on the picked shop.
        assertEquals(18f, map.getCameraPosition().zoom, 0.01);
        // Shop positions are stored as Baidu coordinates, so the expected target is their
        // converted form.
        assertNear(CoordinateUtils.convertFromBaidu(113.3354, 23.1466), map.getCameraPosition().target);
        assertTrue(markerTitles(map).contains("天河车博士汽车美容*"));
    }

    /** Tapping a shop's marker opens its info window, and the window opens the shop page. */
    @Test
    public void aroundMarkerInfoWindowOpensTheShop() {
        MapView mapView = aroundTab().findViewById(R.id.map);
        // Projects the shop's converted position to screen pixels, so the touch lands on its
        // marker.
        Point p = mapView.getMap().getProjection().toScreenLocation(CoordinateUtils.convertFromBaidu(113.4451, 23.1762));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that the map turns into a
        // marker click.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        settle(50);
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        settle(300);
        assertTrue(markerTitles(mapView.getMap()).contains("广州骏达汽车维修服务有限公司*"));
        // The info window's layout lives inside the MapView, so it is found there and clicked like
        // a view.
        mapView.findViewById(R.id.layout_info_window).performClick();
        // The window opens the shop page with the id of the tapped shop.
        assertEquals("E1001", expectStarted(CompanyInfoActivity.class));
    }

    /** A name typed but no suggestion picked, or a name no shop has (its list empties), leaves nothing to show. */
    @Test
    public void aroundSearchWithoutMatchSaysSo() {
        MainActivity main = CouponJobsTest.loggedIn();
        main.findViewById(R.id.layout_main_around).performClick();
        settle(100);
        ((EditText) main.findViewById(R.id.et_around_search)).setText("骏达");
        ListView suggestions = main.findViewById(R.id.lv_company_name);
        waitUntil("a suggestion", 10000, () -> rows(suggestions).size() == 1);
        // A suggestion is listed but none was picked, so search has nothing to show and a dialog
        // says so.
        main.findViewById(R.id.iv_around_search).performClick();
        assertTrue(dialogText().contains("无匹配维修企业"));
        ShadowDialog.getLatestDialog().dismiss();
        settle(1100); // the field searches at most once a second
        ((EditText) main.findViewById(R.id.et_around_search)).setText("骏达");
        waitUntil("the suggestion again", 10000, () -> rows(suggestions).size() == 1);
        settle(1100);
        // Taken after the retyped text has settled, so the wait below counts only the search for
        // the unknown name.
        int searches = BackendServer.calls("Enterprise/SearchEnterprises");
        ((EditText) main.findViewById(R.id.et_around_search)).setText("没有这家店");
        // Waits for exactly one more search; the list is read only after it has answered.
        waitUntil("the search", 10000, () -> BackendServer.calls("Enterprise/SearchEnterprises") == searches + 1);
        settle(500);
        // The earlier suggestion is gone because the empty answer cleared the list.
        assertEquals(0, rows(suggestions).size());
        main.findViewById(R.id.iv_around_search).performClick();
        // The dialog must be showing again, not just the earlier one left in the shadow.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText().contains("无匹配维修企业"));
    }

    /** The shop page's map button opens the Around tab on that shop, without a search. */
    @Test
    public void shopMapButtonOpensAroundTabOnTheShop() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class);
        open.putExtra("EnterpriseId", "E1008");
        CompanyInfoActivity shop = launch(CompanyInfoActivity.class, open);
        // Lon stays 0 until the shop's details arrive, so this waits for the page to load.
        waitUntil("the shop", 10000, () -> shop.Lon != 0);
        shop.findViewById(R.id.layout_company_map).performClick();
        Intent around = nextStarted();
        // Counted before the Around screen starts, so the check at the end covers everything it
        // does on opening.
        int searches = BackendServer.calls("Enterprise/SearchEnterprises");
        MainActivity main = follow(around);
        settle(1000);
        // The map button lands on the Around fragment in the main container, not on the default
        // tab.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layout_main_fragment) instanceof AroundFragment);
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        assertNear(CoordinateUtils.convertFromBaidu(113.4592, 23.1738), map.getCameraPosition().target);
        assertEquals(18f, map.getCameraPosition().zoom, 0.01);
        assertTrue(markerTitles(map).contains("黄埔科学城汽车养护中心*"));
        // An unchanged count proves the shop was shown from the intent alone, without any search.
        assertEquals(searches, BackendServer.calls("Enterprise/SearchEnterprises"));
    }

    /** Rescue types, shops on the list and the map; a pull the server refuses can be pulled again; each change of types searches again. */
    @Test
    public void rescueListsShopsForTheTickedTypesAndReloadsOnChange() {
        locateAt(LAT, LNG);
        RescueActivity rescue = launch(RescueActivity.class, null);
        GridView types = rescue.findViewById(R.id.rescue_grid);
        ListView list = rescue.findViewById(R.id.lv_business);
        waitUntil("rescue shops", 10000, () -> rows(list).size() > 0);
        // The inherited refusedPull makes the server refuse the pull made by dragging the list
        // down by 400 px.
        refusedPull(EnterpriseApi.getInstance(), "服务器繁忙", () -> drag(list, 100, 400));
        // The next drag must reach the server again, so a refused pull does not block later ones.
        int pulled = BackendServer.calls("Enterprise/SearchEnterprises");
        drag(list, 100, 400);
        waitUntil("a pull after the refused one", 10000, () -> BackendServer.calls("Enterprise/SearchEnterprises") > pulled);
        // Five rescue types are offered.
        assertEquals(5, types.getAdapter().getCount());
        // All types start ticked: only a shop offering all of them.
        assertEquals("黄埔大沙东汽车救援服务站", rows(list).get(0).EnterpriseName);
        assertEquals(1, rows(list).size());
        // Lays out the grid's child views, so getChildAt can return the check boxes.
        shadowOf(types).populateItems();
        int searches = BackendServer.calls("Enterprise/SearchEnterprises");
        // Clicks the check box of the fourth type, which starts a reload.
        types.getChildAt(3).findViewById(R.id.item_chk_box).performClick();
        // The user's second tap comes after the first reload has answered.
        waitUntil("the first reload", 10000, () -> BackendServer.calls("Enterprise/SearchEnterprises") > searches);
        settle(1000);
        types.getChildAt(4).findViewById(R.id.item_chk_box).performClick();
        // With the two types changed, the list grows from one shop to two.
        waitUntil("the reload", 10000, () -> rows(list).size() == 2);
        assertEquals("E1001", rows(list).get(0).EnterpriseId);
        AMap map = ((MapView) rescue.findViewById(R.id.map)).getMap();
        locatedFix();
        settle(1500);
        // Zoom 10 brings both shops' markers onto the screen.
        map.moveCamera(CameraUpdateFactory.zoomTo(10));
        List<String> titles = markerTitles(map);
        assertTrue(titles.toString(), titles.contains("广州骏达汽车维修服务有限公司") && titles.contains("黄埔大沙东汽车救援服务站"));
    }

    /** A row's phone dials the shop; a row shows its marker, whose info window opens the shop. */
    @Test
    public void rescueRowDialsAndItsInfoWindowOpensTheShop() {
        locateAt(LAT, LNG);
        RescueActivity rescue = launch(RescueActivity.class, null);
        ListView list = rescue.findViewById(R.id.lv_business);
        waitUntil("rescue shops", 10000, () -> rows(list).size() > 0);
        locatedFix();
        settle(1500);
        shadowOf(list).populateItems();
        // The first data row's phone area is clicked, not the row itself.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.item_rescue_phonelayout).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the shop's number as a tel: URI, and the app does not place the
        // call itself.
        assertEquals("tel:020-82201010", dial.getDataString());
        // Clicking the row itself shows that shop's marker with its window open.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        settle(300);
        MapView mapView = rescue.findViewById(R.id.map);
        assertTrue(markerTitles(mapView.getMap()).contains("黄埔大沙东汽车救援服务站*"));
        mapView.findViewById(R.id.layout_info_window).performClick();
        assertEquals("E1010", expectStarted(CompanyInfoActivity.class));
    }

    /**
     * Builds a ResponseOrder with only a name, an address and a position, and opens its detail;
     * orderAt(0, 0) gives a shop whose position is unknown.
     */
    private static OrderDetailActivity orderAt(double lon, double lat) {
        ResponseOrder order = new ResponseOrder();
        order.EnterpriseName = "天河车博士汽车美容";
        order.EnterpriseAddress = "广州市天河区天河北路663号";
        order.Lon = lon;
        order.Lat = lat;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        open.putExtra("responseOrder", order);
        return launch(OrderDetailActivity.class, open);
    }

    /**
     * Registers the package with the shadow package manager, so the app's check for an installed
     * map app finds it.
     */
    private static void installApp(String name) {
        PackageInfo app = new PackageInfo();
        app.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** 地图导航 opens the in-app navigation, which routes from the fix to the shop and speaks. */
    @Test
    public void orderNavigationRoutesFromHereToTheShopWithVoice() {
        locateAt(LAT, LNG);
        // Asks for a fix directly, because the welcome screen that would do it is not launched
        // here.
        LocationService.getInstance(RuntimeEnvironment.getApplication()).requestLocation(null);
        MyLocation me = locatedFix();
        orderAt(113.3354, 23.1466).findViewById(R.id.tv_map_navigation).performClick();
        Intent navigate = nextStarted();
        assertEquals(NavigationActivity.class.getName(), navigate.getComponent().getClassName());
        // Clears earlier logs, so only what the navigation screen logs is read.
        ShadowLog.clear();
        follow(navigate);
        settle(500);
        LatLng shop = CoordinateUtils.convertFromBaidu(113.3354, 23.1466);
        // Distance from the raw fix to the converted shop, in metres, as the spoken total is
        // expected to state it.
        float[] metres = new float[1];
        android.location.Location.distanceBetween(me.getAMapLocation().getLatitude(), me.getAMapLocation().getLongitude(),
                shop.latitude, shop.longitude, metres);
        // Keeps the last message logged under the speech tag, which is the most recent line
        // spoken.
        String spoken = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            spoken = item.msg;
        }
        assertNotNull(spoken);
        // Locale.CHINA fixes a dot decimal; for example 12345 m becomes 12.345 km and formats as
        // "12.3".
        assertTrue(spoken, spoken.endsWith(String.format(java.util.Locale.CHINA, "开始导航，全程约%.1f公里", metres[0] / 1000f)));
    }

    /**
     * An installed map app gets the route, AMap's first, once there is a fix (before, the in-app
     * navigation opens); a shop without position is refused.
     */
    @Test
    public void orderNavigationPrefersTheMapAppAndRefusesUnknownAddress() {
        // Baidu's app is installed, but there is no fix yet, so the next tap must still open the
        // in-app navigation.
        installApp("com.baidu.BaiduMap");
        orderAt(113.3354, 23.1466).findViewById(R.id.tv_map_navigation).performClick();
        // This confirms that the installed app is ignored until a fix exists.
        assertEquals(NavigationActivity.class.getName(), nextStarted().getComponent().getClassName());
        locateAt(LAT, LNG);
        LocationService.getInstance(RuntimeEnvironment.getApplication()).requestLocation(null);
        MyLocation me = locatedFix();
        // Now there is a fix and Baidu's app is installed, so the route goes to that app.
        orderAt(113.3354, 23.1466).findViewById(R.id.tv_map_navigation).performClick();
        Intent baidu = nextStarted();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // The destination is the order's raw lat,lng, in that order and without conversion.
        assertTrue(baidu.getDataString(), baidu.getDataString().contains("destination=latlng:23.1466,113.3354"));
        installApp("com.autonavi.minimap");
        orderAt(113.3354, 23.1466).findViewById(R.id.tv_map_navigation).performClick();
        // With both apps installed, AMap's app is chosen; its route starts at the fix and ends at
        // the order's position.
        String route = nextStarted().getDataString();
        assertTrue(route, route.startsWith("androidamap://route?") && route.contains("slat=" + me.getAMapLocation().getLatitude())
                && route.contains("dlat=23.1466&dlon=113.3354"));
        // A position of 0, 0 counts as an unknown address: a toast appears and no activity is
        // started.
        orderAt(0, 0).findViewById(R.id.tv_map_navigation).performClick();
        assertEquals("企业地址未知", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
