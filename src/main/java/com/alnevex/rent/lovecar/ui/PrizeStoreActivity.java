/*
 * Lists the stores available for an activity prize, fetched a page at a time with
 * SearchActivityEnterprises. Prizename, Xiaolei and ActivityID come from the launching intent, and
 * the first search starts as soon as they are read. Each search reads the activity's current
 * state: page index and size, canton codes, the three order flags turned into codes, the trimmed
 * search text, the cached location and the logged-in user id. Listener objects built with this
 * activity handle the filters, search text, pull-to-refresh, load-more and store selection.
 * loadCantons separately requests the canton list.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.PrizeStoreAdapter;
import com.alnevex.rent.lovecar.api.ActivityApi;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.http.model.activity.ResponseSearchActivityEnterprises;
import com.alnevex.rent.lovecar.http.model.activity.SearchActivityEnterpriseModel;
import com.alnevex.rent.lovecar.http.model.activity.SendSearchActivityEnterprisesModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.alnevex.rent.lovecar.http.model.enterprise.SendAllCantonsModel;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.utils.IconFontManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Function:可选门店
 */
public class PrizeStoreActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView titleLeftButton;// 取消/返回
    private TextView searchButton;
    private EditText searchEdit;

    // view
    TextView cantonText;               // 全部地区按钮
    /**
     * cantonText, distanceText, scoreText and levelText act as filter buttons; listBackText and
     * listView are package-private for the listener classes.
     */
    TextView distanceText;            // 距离远近按钮
    TextView scoreText;               // 积分高低按钮
    TextView levelText;               // 智能排序按钮
    TextView listBackText;
    PullToRefreshListView listView;

    // data & adapter
    // 地区列表
    List<ResponseAllCantons> cantonList = new ArrayList<ResponseAllCantons>();
    PrizeStoreAdapter adapter = null;
    ListHeaderView headerView = null;
    /**
     * searchEnterprises sends these as they stand, starting at page 1 with 8 rows per request.
     */
    int PageIndex = 1;
    int PageSize = 8;
    public int TotalRecord = 0;
    //附近服务企业实体
    List<SearchActivityEnterpriseModel> enterpriseList = new ArrayList<>();

    // 查询企业的请求实体
    List<String> CantonCode = new ArrayList<String>();
    /**
     * Rebuilt from the three flags on every search, never kept between searches.
     */
    private List<Integer> OrderType = new ArrayList<Integer>();

    // 排序方式的选择
    boolean orderByDistance = true;
    /**
     * The flags are independent, so more than one order code can be sent at once.
     */
    boolean orderByScore = false;
    boolean orderByLevel = false;

    private String Prizename = "";
    private String Xiaolei = "";
    private String activityId = "";

    /*************** life circle ***************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_prize_store);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);

        // initViews must run first because the search started in applyIntentData reads searchEdit.
        // Listeners are attached only after that first request is sent.
        initViews();
        applyIntentData(getIntent());
        bindListeners();
    }

    /*************** event handler ***************/
    /*
	 * 初始化界面显示
	 */
    private void initViews() {
        /*****************************************************************************
         **********************************  title bar *******************************
         *******************************************************************************/
        this.titleText = (TextView) n(R.id.custom_txt_title);
        this.titleLeftButton = (GciTextView) n(R.id.custom_title_left);
        this.searchButton = (TextView) n(R.id.tv_search);
        this.searchEdit = (EditText) n(R.id.et_search);

        /********************************  list view  ***********************************/
        this.listView = (PullToRefreshListView) n(R.id.lv_company);
        adapter = new PrizeStoreAdapter(listView, this);

        /********************************  footer  ***********************************/
        this.cantonText = (TextView) n(R.id.tv_canton);
        this.distanceText = (TextView) n(R.id.tv_distance);
        // Marked selected at start to match orderByDistance starting as true.
        distanceText.setSelected(true);
        this.scoreText = (TextView) n(R.id.tv_score);
        this.levelText = (TextView) n(R.id.tv_level);
        this.listBackText = (TextView) n(R.id.tv_list_back);

        // title bar
        titleText.setText("可选门店");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeftButton.setText(getResources().getString(R.string.Left));
        // Search1 is shown in the icon typeface at size 20.
        searchButton.setTypeface(IconFontManager.getIconTypeface(this));
        searchButton.setTextSize(20);
        searchButton.setText(this.getResources().getString(R.string.Search1));
    }

    /*
     * 应用入入数据
     */
    private void applyIntentData(Intent intent) {
        // getStringExtra gives null for a missing key, and that null is then sent in the search.
        if (intent != null) {
            this.Prizename = intent.getStringExtra("Prizename");
            this.Xiaolei = intent.getStringExtra("Xiaolei");
            this.activityId = intent.getStringExtra("ActivityID");
            searchEnterprises();
        }
    }

    /*
     * 绑定监听
     */
    private void bindListeners() {
        // title bar
        titleLeftButton.setOnClickListener(new CloseActivityClickListener(this));
        // 地区选择
        cantonText.setOnClickListener(new ActivityActionClickListener(this));
        // 过滤（距离）
        distanceText.setOnClickListener(new FilterToggleClickListener(this));
        // 过滤（积分）
        scoreText.setOnClickListener(new SecondFilterToggleClickListener(this));
        // 过滤（智能）
        levelText.setOnClickListener(new ThirdFilterToggleClickListener(this));
        // 搜索接收
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        // 下拉刷新
        listView.setOnPullDownUpdateTask(new PullDownRefreshListener(this));
        // 上拉加载
        listView.setOnPullUpUpdateTask(new LoadMoreListener(this));
        // 门店的选择
        adapter.setListener(new EnterpriseSelectCallback(this));

    }

    /**
     * 加载地区列表
     */
    final void loadCantons() {
        // The canton request carries only source and app version.
        SendAllCantonsModel model = new SendAllCantonsModel();
        model.Source = 0;
        model.AppVer = AppUtils.getVersionName(this);
        // Unlike the other requests here, the callback receives a Type rather than a class.
        Type cantonListType = new CantonListType(this).getType();
        EnterpriseApi.getInstance().httptask("AllCantons", model, this, new CantonListCallback(this,cantonListType),"");
    }



    /**
     * 查找企业
     */
    final void searchEnterprises() {
        // 构造排序类型
        OrderType.clear();
        // Codes follow flag order: with distance and score on and level off, OrderType becomes [0,
        // 1].
        if (this.orderByDistance) {
            OrderType.add(0);
        }
        if (this.orderByScore) {
            OrderType.add(1);
        }
        if (this.orderByLevel) {
            OrderType.add(2);
        }
        SendSearchActivityEnterprisesModel model = new SendSearchActivityEnterprisesModel();
        model.PageIndex = PageIndex;
        model.PageSize = PageSize;
        model.Source = 0;
        model.AppVer = AppUtils.getVersionName(this);
        // The list object itself is sent, holding whatever codes it contains at call time; it is
        // empty until filled elsewhere.
        model.CantonCode = CantonCode;
        // Requires a cached location; both coordinates come from the same cache call.
        model.Lon = LocationCache.getCachedLocation().getLongitude();
        model.Lat = LocationCache.getCachedLocation().getLatitude();
        model.OrderType = OrderType;
        // Leading and trailing spaces are dropped, so "  abc " searches for "abc".
        model.EnterpriseName = searchEdit.getText().toString().trim();
        model.SearchType = 5;
        model.LeiBie = 2;
        model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        model.Prizename = this.Prizename;
        model.Xiaolei = this.Xiaolei;
        model.ActivityId = this.activityId;
        // The reply is parsed as ResponseSearchActivityEnterprises by a callback built with this
        // activity.
        ActivityApi.getInstance().httptask("SearchActivityEnterprises", model, this, new EnterpriseSearchCallback(this, ResponseSearchActivityEnterprises.class ),"");
    }
}
