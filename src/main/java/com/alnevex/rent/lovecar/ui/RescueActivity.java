/*
 * Emergency rescue screen that combines a map, a grid of rescue project types and a paged
 * pull-to-refresh list of enterprises. onCreate fills the annotated fields through injectViews,
 * passes the saved state to the MapView, sets up the map and adapters, requests all project types
 * and registers listener objects that each receive this activity. searchRescueEnterprises builds a
 * paged search from PageIndex, PageSize, the cached location and the project types selected in
 * projectAdapter. showCompanyMarkers clears and re-centres the map only on page 1, so later pages
 * add markers next to those already drawn. The lifecycle overrides pass each event on to mapView.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.comm.AppUtils;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.nutil.inject.ViewById;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.ProjectChoiceAdapter;
import com.alnevex.rent.lovecar.adapter.RescueAdapter;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllProjects;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;
import com.alnevex.rent.lovecar.http.model.enterprise.SendAllProjectsModel;
import com.alnevex.rent.lovecar.http.model.enterprise.SendSearchEnterprisesModel;
import com.alnevex.rent.lovecar.mapmanager.AMapBaseActivity;
import com.alnevex.rent.lovecar.mapmanager.CompanyMarkerHelper;
import com.alnevex.rent.lovecar.mapmanager.CoordinateUtils;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.infowindow.MapInfoWindowAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 紧急救援界面
 *
 */
public class RescueActivity extends AMapBaseActivity {
    /**
     * injectViews() fills these fields using the viewId in each annotation, so they are null until
     * onCreate calls it.
     */
    @ViewById(viewId = R.id.custom_txt_title)
    private TextView titleText;
    @ViewById(viewId = R.id.custom_title_left)
    private GciTextView titleLeftView;
    @ViewById(viewId = R.id.rescue_grid)
    private GridView rescueGrid;   //救援项目列表
    @ViewById(viewId = R.id.map)
    private MapView mapView;
    @ViewById(viewId = R.id.lv_business)
    PullToRefreshListView businessListView;// 企业列表

    ProjectChoiceAdapter projectAdapter;
    RescueAdapter businessAdapter;// 企业列表adapter
    ListHeaderView headerView = null;//头部

    /**
     * Paging starts at page 1 with 5 records per page. The page number also decides whether
     * showCompanyMarkers clears the map.
     */
    int PageIndex = 1;
    int PageSize = 5;
    public int TotalRecord = 0;

    AMap aMap;

    private MapInfoWindowAdapter infoWindowAdapter;//infowindow setting
    Marker selectedMarker;
    /**
     * The same zoom level is used for the first move to the user's location and for re-centring on
     * page 1.
     */
    private final int zoomLevel = 14;
    /**
     * Shared sort list; every rescue search replaces its contents with the single value 1.
     */
    public List<Integer> OrderType = new ArrayList<Integer>();

    /**
     * Built during field initialization with this activity and handed to the map in initMap.
     */
    private LocationSource locationSource = new RescueLocationSource(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_rescue);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title_bar);
        // Must run before the next line, because mapView is null until injection fills it.
        injectViews();
        // The MapView gets its own onCreate with the saved state before initMap calls getMap().
        mapView.onCreate(savedInstanceState);
        // initViews runs before bindListeners, which needs aMap, both adapters and
        // infoWindowAdapter to be non-null.
        initViews();
        loadAllProjects();
        bindListeners();
    }

    private void initViews() {
        initMap();
        titleText.setText("紧急救援");
        projectAdapter = new ProjectChoiceAdapter(rescueGrid, this);
        businessAdapter = new RescueAdapter(businessListView, this);
    }

    private void initMap() {
        // The map is fetched only once; a later call reuses the existing AMap.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // 显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 显示缩放按钮（+ -）
        aMap.getUiSettings().setZoomControlsEnabled(true);
        // 通过手势控制地图的放大或缩小
        aMap.getUiSettings().setZoomGesturesEnabled(true);

        aMap.getUiSettings().setLogoPosition(2);

        // 自定义infowindow,以弹框形式显示
        infoWindowAdapter = new MapInfoWindowAdapter(this);
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        /**设置自定义定位*/
        aMap.setLocationSource(locationSource);
        // The custom location source is set before my-location is enabled, so the map already has
        // that source when location display starts.
        aMap.setMyLocationEnabled(true);
        // Removes all markers and overlays before the first move to the user's location.
        aMap.clear();

        // Helper inherited from AMapBaseActivity, called with the map and zoom 14.
        moveToMyLocation(aMap, zoomLevel);
    }

    private void bindListeners() {
        // 标题栏左侧按钮
        titleLeftView.setOnClickListener(new RescueCloseClickListener(this));

        // 下拉刷新及上拉加载
        businessListView.setOnPullDownUpdateTask(new RescueRefreshListener(this));
        businessListView.setOnPullUpUpdateTask(new RescueLoadMoreListener(this));

        projectAdapter.setChangeListener(new RescueListClearListener(this));

        businessAdapter.setListener(new RescueCompanyInfoCallback(this));

        //点击marker
        aMap.setOnMarkerClickListener(new RescueMarkerClickListener(this));

        //点击infowindow
        infoWindowAdapter.setOnInfoWindowListener(new RescueCompanyClickListener(this));

        //触摸地图
        aMap.setOnMapTouchListener(new RescueMapTouchListener(this));

        businessAdapter.setOnRescueAdapterListener(new RescueDialListener(this));
    }

    /**
     * 获取项目列表
     */
    private void loadAllProjects() {
        SendAllProjectsModel paramModel = new SendAllProjectsModel();
        paramModel.AppVer = AppUtils.getVersionName(this);
        paramModel.Leibie = 1;//紧急救援
        paramModel.Source = 0;
        // The type token yields the generic list type that the callback parses the reply into,
        // which a plain class literal cannot express.
        Type type = new RescueProjectListTypeToken(this).getType();
        EnterpriseApi.getInstance().httptask("AllProjects", paramModel, this,
                new RescueProjectsCallback(this, type), null);
    }

    /**
     * 搜索救援企业
     */
    final void searchRescueEnterprises() {
        // Resets the shared sort list to a single 1 on every call.
        OrderType.clear();
        OrderType.add(1);
        SendSearchEnterprisesModel paramModel = new SendSearchEnterprisesModel();
        paramModel.AppVer = AppUtils.getVersionName(this);
        paramModel.PageIndex = PageIndex;
        paramModel.PageSize = PageSize;
        paramModel.Source = 0;
        paramModel.Lat = LocationCache.getCachedLocation().getLatitude();
        paramModel.Lon = LocationCache.getCachedLocation().getLongitude();
        paramModel.OrderType = OrderType;
        //选中的救援项目类型
        List<String> ProjectTypeIds = new ArrayList<String>();
        // Locks on the adapter while its items are read, so other blocks synchronized on the same
        // adapter cannot run during the scan; code that does not lock is not held back.
        synchronized (projectAdapter) {
            if (projectAdapter.getItems() != null) {
                // Unchecked cast of the adapter items. Each selected project adds its TypeId as a
                // string, so selected types 3 and 7 give ["3","7"]. If nothing is selected, or
                // items is null, an empty list is sent.
                for (ResponseAllProjects temp : (List<ResponseAllProjects>) projectAdapter.getItems()) {
                    if (temp.isSelect) {
                        ProjectTypeIds.add(temp.TypeId + "");
                    }
                }
            }
        }
        paramModel.ProjectTypeIds = ProjectTypeIds;
        paramModel.SearchType = 2;
        // Needs an existing login response for the user id.
        paramModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;

        EnterpriseApi.getInstance().httptask("SearchEnterprises", paramModel, this,
                new RescueEnterpriseSearchCallback(this, ResponseSearchEnterprises.class), null);

    }

    //地图中添加marker
    final void showCompanyMarkers(List<CompanyInfoModel> list) {
        // On the first page the map is wiped and re-centred, so a refresh starts clean, while
        // loading more pages only adds markers.
        if (PageIndex == 1) {
            aMap.clear();
            refreshMyLocation(aMap, zoomLevel);
        }
        // A null list still clears the map on page 1, but no markers are added.
        if (list == null) {
            return;
        }

        for (CompanyInfoModel temp : list) {
            // Each company's Lon and Lat go through CoordinateUtils.convertFromBaidu, longitude
            // first, before they become a marker position.
            LatLng location = CoordinateUtils.convertFromBaidu(temp.Lon, temp.Lat);
            //添加企业标注
            CompanyMarkerHelper.getInstance().addCompanyMarker(aMap, this, location, temp.EnterpriseName
                    , temp.Address, temp.EnterpriseId, temp.LeiBie);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must receive the host's lifecycle events; onPause, onSaveInstanceState and
        // onDestroy below forward theirs in the same way.
        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is saved into the same bundle, so it comes back to mapView.onCreate when
        // the activity is recreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }
}
