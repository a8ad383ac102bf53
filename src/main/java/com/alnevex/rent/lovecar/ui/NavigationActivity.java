/*
 * Runs turn-by-turn driving navigation from the device's current position to a coordinate passed
 * in the intent, using the AMap navigation SDK. onCreate wires the title bar and map view, reads
 * the target point, then registers this activity and a NaviVoiceGuide singleton as navigation
 * listeners. Once the SDK reports it is ready, onInitNaviSuccess computes a route from the
 * one-element start and end lists, and a successful calculation starts navigation. Lifecycle
 * methods forward to the map view and release the navigator on destroy, while many other callbacks
 * are left empty.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.mapmanager.CoordinateUtils;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.mapmanager.LocationService;
import com.alnevex.rent.lovecar.mapmanager.NaviVoiceGuide;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends BaseActivity implements
        AMapNaviListener, AMapNaviViewListener {
    private TextView titleText;
    private GciTextView leftButton;
    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    protected NaviVoiceGuide mapManager;
    // 起点终点坐标
    protected NaviLatLng  startPoint, endPoint;
    // 途经点坐标集合
    protected List<NaviLatLng> wayPoints;
    protected final List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_navigation);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        titleText = (TextView) n(R.id.custom_txt_title);
        leftButton = (GciTextView) n(R.id.custom_title_left);
        titleText.setText("导航");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The navigation view keeps its own map state, so it must get onCreate with the saved
        // state here and the matching onResume, onPause and onDestroy calls below.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        // The intent is parsed before the navigator listener is registered, so the point lists are
        // already filled when onInitNaviSuccess uses them.
        parseIntent(getIntent());
        mapManager = NaviVoiceGuide.getInstance(getApplicationContext());
        mapManager.init();
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        // The voice guide is registered on the same navigator, so it receives the same navigation
        // callbacks as this activity.
        mAMapNavi.addAMapNaviListener(mapManager);

        bindListeners();
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            // Fixed fallback coordinates are used when an extra is absent; the pair is passed to
            // CoordinateUtils.convertFromBaidu longitude first, and the converted point becomes
            // the route's destination.
            double lat=intent.getDoubleExtra("Lat",23.165909);
            double lon=intent.getDoubleExtra("Lon",113.434746);
            LatLng latLng = CoordinateUtils.convertFromBaidu(lon,lat);
            startPoint = new NaviLatLng(latLng.latitude, latLng.longitude);

            AMapLocation currentLocation = LocationCache.getCachedLocation().getAMapLocation();
            // A zero latitude counts as no fix; in that case the position is requested from
            // LocationService and the result goes to NavigationLocationCallback instead of being
            // set here.
            if(currentLocation !=null && currentLocation.getLatitude()!=0.000000){
                endPoint = new NaviLatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            }
            else{
                LocationService.getInstance(this)
                        .requestLocation(new NavigationLocationCallback(this));
            }

            // The lists are filled crosswise: endPoint, the device position, goes into startPoints
            // as the origin, and startPoint, the intent coordinate, goes into endPoints as the
            // destination.
            startPoints.add(endPoint);
            endPoints.add(startPoint);
        }
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new NavigationBackListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        // Pausing cuts off any voice prompt in progress, so speech does not go on while the screen
        // is hidden.
        mapManager.stopSpeaking();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // Navigation is stopped before the navigator itself is destroyed.
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
        mapManager.destroy();
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        /**
         * 方法: int strategy=mAMapNavi.strategyConvert(congestion, avoidhightspeed, cost, hightspeed, multipleroute); 参数:
         *
         * @congestion 躲避拥堵
         * @avoidhightspeed 不走高速
         * @cost 避免收费
         * @hightspeed 高速优先
         * @multipleroute 多路径
         *
         *                说明: 以上参数都是boolean类型，其中multipleroute参数表示是否多条路线，如果为true则此策略会算出多条路线。
         *                注意: 不走高速与高速优先不能同时为true 高速优先与避免收费不能同时为true
         */
        int strategy = 0;
        try {
            // 再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }

    @Override
    public void onStartNavi(int arg0) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int arg0, String arg1) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onArriveDestination(NaviStaticInfo arg0) {

    }

    @Override
    public void onArriveDestination(AMapNaviStaticInfo arg0) {

    }

    @Override
    public void onCalculateRouteSuccess() {
        // Guidance begins as soon as a route is computed, with no further user action.
        mAMapNavi.startNavi(1);
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // A failure only reports the SDK error code, in the log and in a toast; no retry is made
        // here.
        Log.i("dm", "errorInfo=" + errorInfo);
        Toast.makeText(this, "errorInfo:" + errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int arg0) {

    }

    @Override
    public void onGpsOpenStatus(boolean arg0) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int arg0) {

    }

    /**
     * 退出导航
     */
    @Override
    public void onNaviCancel() {
        // Cancelling from the SDK view closes the activity, which then runs onDestroy and releases
        // the navigator and voice guide.
        finish();
    }

    /**
     * 返回键回调
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Deprecated
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo arg0) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo arg0) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo arg0) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo arg0) {

    }

    @Override
    public void showCross(AMapNaviCross arg0) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] arg0, byte[] arg1, byte[] arg2) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] arg0) {

    }

    @Override
    public void notifyParallelRoad(int arg0) {
        // Codes 0, 1 and 2 each show a toast and log a line, for the main/side road transition,
        // the main road and the side road; any other value is ignored.
        if (arg0 == 0) {
            Toast.makeText(this, "当前在主辅路过渡", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主辅路过渡");
            return;
        }
        if (arg0 == 1) {
            Toast.makeText(this, "当前在主路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主路");
            return;
        }
        if (arg0 == 2) {
            Toast.makeText(this, "当前在辅路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在辅路");
        }
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] arg0) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat arg0) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo arg0) {

    }

    @Override
    public void onLockMap(boolean arg0) {

    }

    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }
}
