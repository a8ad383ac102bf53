/*
 * Map screen that lists and marks enterprises around the user. On creation it either focuses on
 * one enterprise supplied by the host MainActivity, or centres on the user's location and loads
 * nearby enterprises in a single large request. loadEnterprises sends the search through
 * EnterpriseApi, and AroundSearchCallback handles the reply; showMarkers redraws the map from a
 * company list. Listener objects hold this fragment and share its package-visible fields (map,
 * list, adapter, paging values). The MapView is kept in step with the fragment lifecycle.
 */
package com.alnevex.rent.lovecar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CompanyInfoAdapter;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;
import com.alnevex.rent.lovecar.http.model.enterprise.SendSearchEnterprisesModel;
import com.alnevex.rent.lovecar.mapmanager.AMapBaseFragment;
import com.alnevex.rent.lovecar.mapmanager.CompanyMarkerHelper;
import com.alnevex.rent.lovecar.mapmanager.CoordinateUtils;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.infowindow.MapInfoWindowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边.
 */
public class AroundFragment extends AMapBaseFragment {
    private TextView titleView;
    private RelativeLayout leftButton;

    EditText searchInput;
    private ImageView locationButton;
    private ImageView searchButton;

    PullToRefreshListView listView;
    CompanyInfoAdapter companyAdapter;

    AMap map;
    private MapView mapView;
    private MapInfoWindowAdapter infoWindowAdapter;
    /**
     * Zoom used when centring on the user's own location, both at start and when markers are
     * redrawn; a single enterprise is shown closer, at zoom 18.
     */
    private final int defaultZoom = 14;
    Marker marker;
    long lastTime = 0;
    ListHeaderView headerView = null;

    /**
     * Sent as PageIndex in every search request and starts at the first page.
     */
    int PageIndex = 1;

    /**
     * Page size for name searches only; the load-all search ignores it and asks for 200 results at
     * once.
     */
    int PageSize = 10;
    public int TotalRecord = 0;

    /**
     * Passed by reference as the request's OrderType list; the default start path sets it to the
     * single value 1.
     */
    public List<Integer> OrderType = new ArrayList<>();

    CompanyInfoModel companyInfo = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_around, container, false);
        initViews(view, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are bound here because onCreateView has already created the views, the map and
        // the info window adapter they attach to.
        bindListeners();
    }

    private void initViews(View view, Bundle savedInstanceState) {
        titleView = (TextView) view.findViewById(R.id.custom_txt_title);
        leftButton = (RelativeLayout) view.findViewById(R.id.custom_btn_left);

        searchInput = (EditText) view.findViewById(R.id.et_around_search);
        searchButton = (ImageView) view.findViewById(R.id.iv_around_search);
        locationButton = (ImageView) view.findViewById(R.id.iv_my_location);

        listView = (PullToRefreshListView) view.findViewById(R.id.lv_company_name);
        companyAdapter = new CompanyInfoAdapter(listView, this.getActivity());

        mapView = (MapView) view.findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);

        initMap();

        leftButton.setVisibility(View.GONE);
        titleView.setText("周边");
    }

    private void initMap() {
        // An existing AMap is reused, so a repeated call does not fetch the map again.
        if (map == null) {
            map = mapView.getMap();
        }

        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setLogoPosition(2);

        infoWindowAdapter = new MapInfoWindowAdapter(this.getActivity());
        map.setInfoWindowAdapter(infoWindowAdapter);

        double lat;
        double lon;
        String enterpriseId;
        String enterpriseName;
        String address;

        // Each read casts the host to MainActivity, so this fragment can only run inside
        // MainActivity.
        lon = ((MainActivity) getActivity()).getLon();
        lat = ((MainActivity) getActivity()).getLat();
        enterpriseId = ((MainActivity) getActivity()).getEnterpriseId();
        enterpriseName = ((MainActivity) getActivity()).getEnterpriseName();
        address = ((MainActivity) getActivity()).getAddress();

        // 从汽修厂订单过来的，就以汽修厂为中心点显示
        if (enterpriseId != null && ! "".equals(enterpriseId)) {
            // When the host supplies an enterprise id, the camera centres on that enterprise at
            // zoom 18. Its Baidu-based coordinates are converted first, the info window opens at
            // once, and no search is sent.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(CoordinateUtils.convertFromBaidu(lon, lat), 18));
            marker = CompanyMarkerHelper.getInstance().addCompanyMarker(map, (BaseActivity)getActivity(), CoordinateUtils.convertFromBaidu(lon, lat),
                    enterpriseName, address, enterpriseId, 2);
            marker.showInfoWindow();
        } else {
            // Otherwise the map starts from the user's location and loads every nearby enterprise
            // in a single request.
            OrderType.clear();
            OrderType.add(1);

            map.clear();
            moveToMyLocation(map, defaultZoom);
            loadEnterprises(true);
        }
    }

    private void bindListeners() {
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchButton.setOnClickListener(new MapLocateClickListener(this));
        locationButton.setOnClickListener(new AroundRefreshClickListener(this));

        listView.setOnPullDownUpdateTask(new AroundPullRefreshListener(this));
        listView.setOnPullUpUpdateTask(new AroundLoadMoreListener(this));

        companyAdapter.setListener(new AroundCompanyCallback(this));
        map.setOnMarkerClickListener(new AroundMarkerClickListener(this));
        infoWindowAdapter.setOnInfoWindowListener(new AroundCompanyOpenListener(this));
        map.setOnMapTouchListener(new AroundMapTouchListener(this));
    }

    /**
     * Builds one SearchEnterprises request. With isSearchAll true, it asks for up to 200
     * enterprises with LeiBie 0 and no name filter. With false, it asks for PageSize (10) results
     * filtered by the trimmed search text. AroundSearchCallback receives isSearchAll so the reply
     * can be handled the same way the request was made.
     */
    final void loadEnterprises(final Boolean isSearchAll) {
        SendSearchEnterprisesModel sends = new SendSearchEnterprisesModel();

        sends.PageIndex = PageIndex;

        if (isSearchAll) {
            sends.LeiBie = 0;
            sends.PageSize = 200;
        } else {
            sends.PageSize = PageSize;
            sends.EnterpriseName = searchInput.getText().toString().trim();
        }

        sends.Source = 0;
        sends.AppVer = AppUtils.getVersionName(getActivity());
        // The position comes from LocationCache, so a location must already be cached before any
        // search runs.
        sends.Lon = LocationCache.getCachedLocation().getLongitude();
        sends.Lat = LocationCache.getCachedLocation().getLatitude();
        sends.OrderType = OrderType;
        sends.ProjectTypeIds = null;
        sends.SearchType = 3;

        EnterpriseApi.getInstance().httptask("SearchEnterprises", sends, (BaseActivity)this.getActivity(),
                new AroundSearchCallback(this, ResponseSearchEnterprises.class, isSearchAll), "");
    }

    /**
     * Clearing the map removes every marker, including the user's own, so refreshMyLocation
     * redraws it before the enterprise markers are added back.
     */
    final void showMarkers(List<CompanyInfoModel> companyInfos) {
        map.clear();
        refreshMyLocation(map, defaultZoom);

        // A null list leaves only the user's location on the map.
        if (companyInfos != null) {
            for (CompanyInfoModel company : companyInfos) {
                // Server coordinates are Baidu-based and are converted before each marker is
                // placed.
                LatLng convert = CoordinateUtils.convertFromBaidu(company.Lon, company.Lat);
                CompanyMarkerHelper.getInstance().addCompanyMarker(map, this.getActivity(), convert, company.EnterpriseName, company.Address, company.EnterpriseId, company.LeiBie);
            }
        }
    }

    /**
     * MapView needs each fragment lifecycle call forwarded to keep its rendering and resources in
     * step with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Lets the map store its state in the bundle that a later onCreateView passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
