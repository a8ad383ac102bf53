/*
 * Shows the screen for booking a repair, which searches enterprises and lists them, with sorting,
 * district filtering, name search and paging. onCreate finds the views, reads the intent and sends
 * the first search, then attaches the listener classes, which call back into
 * requestSearchEnterprises and requestAllCantons. Each search request is built from state the
 * listeners change: PageIndex and PageSize, the three sort flags, CantonCode, the search text and
 * the repair items passed in from the previous screen. Replies go to
 * BeSpeakRepairEnterprisesCallback and BeSpeakRepairCantonsCallback, which get the activity.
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
import com.alnevex.rent.lovecar.adapter.CompanyListAdapter;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.http.model.coupon.CouponModel;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;
import com.alnevex.rent.lovecar.http.model.enterprise.SendAllCantonsModel;
import com.alnevex.rent.lovecar.http.model.enterprise.SendSearchEnterprisesModel;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.utils.IconFontManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约维修界面
 */
public class BeSpeakRepairActivity extends BaseActivity {
	// 控件
	/** 标题 **/
	private TextView titleView;
	/** 返回按钮 **/
	private GciTextView leftButton;
	/** 搜索框 **/
	private EditText searchInput;
	/** 搜索按钮 **/
	private TextView searchButton;
	/** 公司列表 **/
	PullToRefreshListView companyList;
	/** 城区 **/
	TextView cantonView;
	/** 距离 **/
	TextView distanceView;
	/** 信用度 **/
	TextView scoreView;
	/** 知名度 **/
	TextView levelView;
	/** 列表浮动的排序标题 **/
	TextView listBackView;

	// 其它
	String fromMainTain;
	/** (API)获取所有城区 **/
	List<ResponseAllCantons> cantons = new ArrayList<ResponseAllCantons>();
	/** 公司列表适配器 **/
	CompanyListAdapter companyAdapter = null;
	/** 公司列表滚动 **/
	ListHeaderView headerView = null;
	/** 当前页 **/
	int PageIndex = 1;
	/** 每页显示条数 **/
	int PageSize = 8;
	/** 公司总数 **/
	public int TotalRecord = 0;
	/** (API)公司信息实体类 **/
	List<CompanyInfoModel> companies = new ArrayList<CompanyInfoModel>();
	/** 城区CODE **/
	List<String> CantonCode = new ArrayList<String>();
	/** 排序方式 **/
	private List<Integer> OrderType = new ArrayList<Integer>();
	/** 距离排序标记 **/
	boolean sortDistance = true;
	/** 信用度排序标记 **/
	boolean sortScore = false;
	/** 知名度排序标记 **/
	boolean sortLevel = false;
	/** 维修项目 **/
	ArrayList<String> typeIds = new ArrayList<String>();
	/** 代金券信息 **/
	CouponModel couponInfo = new CouponModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and the title layout
		// can only be set after it; otherwise the window rejects the feature.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_bespeak_repair);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		// initViews must run before handleIntent, because handleIntent starts a search that reads
		// searchInput; bindListeners comes last, so the listeners see views that already exist.
		initViews();
		handleIntent(getIntent());
		bindListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		titleView = (TextView) n(R.id.custom_txt_title);
		leftButton = (GciTextView) n(R.id.custom_title_left);
		searchButton = (TextView) n(R.id.tv_search);
		searchInput = (EditText) n(R.id.et_search);
		companyList = (PullToRefreshListView) n(R.id.lv_company);
		companyAdapter = new CompanyListAdapter(companyList, this);
		cantonView = (TextView) n(R.id.tv_canton);
		distanceView = (TextView) n(R.id.tv_distance);
		// The distance tab starts selected to match sortDistance, which defaults to true, so the
		// first request sorts by distance.
		distanceView.setSelected(true);
		scoreView = (TextView) n(R.id.tv_score);
		levelView = (TextView) n(R.id.tv_level);
		listBackView = (TextView) n(R.id.tv_list_back);

		titleView.setText("爱车企业");
		titleView.setTextColor(getResources().getColor(R.color.white));
		leftButton.setText(getResources().getString(R.string.Left));
		searchButton.setTypeface(IconFontManager.getIconTypeface(this));
		searchButton.setTextSize(20);
		searchButton.setText(getResources().getString(R.string.Search1));
	}

	/**
	 * 处理Intent
	 * 
	 * @param intent
	 *            Intent
	 */
	private void handleIntent(Intent intent) {
		if (intent != null) {
			// If the extra is absent, typeIds becomes null; requestSearchEnterprises checks for
			// null before using it.
			typeIds = (ArrayList<String>) intent
					.getStringArrayListExtra("typeIdChoosedList");
			fromMainTain = intent.getStringExtra("FromMainTain");
			// This replaces the default CouponModel with whatever the intent holds, which can be
			// null when the extra is missing.
			couponInfo = (CouponModel) intent.getSerializableExtra("CouponInfo");
			// The first search runs only when an intent is present; with no intent the list stays
			// empty until a listener asks for data.
			requestSearchEnterprises();
		}
	}

	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		leftButton.setOnClickListener(new BeSpeakRepairCloseListener(this));
		cantonView.setOnClickListener(new BeSpeakRepairQueryClickListener(this));
		distanceView
				.setOnClickListener(new BeSpeakRepairSelectedToggleListener(this));
		scoreView.setOnClickListener(new BeSpeakRepairSecondToggleListener(this));
		levelView.setOnClickListener(new BeSpeakRepairThirdToggleListener(this));
		searchInput.addTextChangedListener(new BeSpeakRepairSearchTextWatcher(this));
		companyList.setOnPullDownUpdateTask(new BeSpeakRepairRefreshListener(this));
		companyList.setOnPullUpUpdateTask(new BeSpeakRepairLoadMoreListener(this));
		companyAdapter.setListener(new BeSpeakRepairItemClickListener(this));
	}

	/**
	 * 请求所有城区信息
	 */
	final void requestAllCantons() {
		/* 参数 */
		SendAllCantonsModel sendAllCantonModel = new SendAllCantonsModel();
		sendAllCantonModel.Source = 0;
		sendAllCantonModel.AppVer = AppUtils.getVersionName(this);
		// The Type from the type-token subclass is handed to the callback together with the
		// activity.
		Type type = new BeSpeakRepairCantonsTypeToken(this).getType();
		EnterpriseApi.getInstance().httptask("AllCantons", sendAllCantonModel,
											 BeSpeakRepairActivity.this, new BeSpeakRepairCantonsCallback(this, type), "");
	}

	/**
	 * 搜索符合条件的公司
	 */
	final void requestSearchEnterprises() {
		/* 参数 */
		OrderType.clear();
		// OrderType is rebuilt on every call from the three flags, always in the order distance 0,
		// score 1, level 2. With the defaults it is [0]; with all flags off it is empty.
		if (sortDistance) {
			OrderType.add(0);
		}
		if (sortScore) {
			OrderType.add(1);
		}
		if (sortLevel) {
			OrderType.add(2);
		}
		SendSearchEnterprisesModel sendSearchEnterprises = new SendSearchEnterprisesModel();
		// PageIndex and PageSize come from the fields the refresh and load-more listeners change;
		// with the defaults the request asks for page 1 with 8 rows.
		sendSearchEnterprises.PageIndex = PageIndex;
		sendSearchEnterprises.PageSize = PageSize;
		sendSearchEnterprises.Source = 0;
		sendSearchEnterprises.AppVer = AppUtils.getVersionName(this);
		// The model gets a reference to the activity's own CantonCode list, not a copy, so it
		// sends whatever districts are in that list when the request is built.
		sendSearchEnterprises.CantonCode = CantonCode;
		// The cached location is read twice, once for longitude and once for latitude, so results
		// are sorted against the last known position.
		sendSearchEnterprises.Lon = LocationCache.getCachedLocation().getLongitude();
		sendSearchEnterprises.Lat = LocationCache.getCachedLocation().getLatitude();
		sendSearchEnterprises.OrderType = OrderType;
		// The trimmed search text filters by enterprise name; a blank box sends an empty string.
		sendSearchEnterprises.EnterpriseName = searchInput.getText().toString().trim();
		// When repair items were chosen, the request carries their ids and SearchType 1; otherwise
		// SearchType is 0 and ProjectTypeIds is left unset. For example, two chosen items give
		// SearchType 1 and both ids.
		if ((typeIds != null) && (typeIds.size() > 0)) {
			sendSearchEnterprises.ProjectTypeIds = typeIds;
			sendSearchEnterprises.SearchType = 1;
		} else {
			sendSearchEnterprises.SearchType = 0;
		}
		sendSearchEnterprises.LeiBie = 2;
		// The user id comes from the stored login response, so a login must exist before this
		// screen searches.
		sendSearchEnterprises.UserId = LoginManager.getInstance()
												   .getLoginResponse().UserId;

		EnterpriseApi.getInstance().httptask("SearchEnterprises", sendSearchEnterprises,
											 BeSpeakRepairActivity.this, new BeSpeakRepairEnterprisesCallback(
				this, ResponseSearchEnterprises.class), "");
	}
}
