/*
 * Lists vehicle brands for the user to pick, with search and a first-letter navigation bar.
 * requestBrands reads the search box and sends either a pinyin search or a name search, and
 * BrandSearchCallback gets the reply. The search watcher, refresh and load-more listeners call
 * requestBrands again, and the adapter and nav bar report picks and letter jumps through their
 * listener classes. PageSize is 1000, so one page normally holds the whole result.
 */
package com.alnevex.rent.lovecar.ui;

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
import com.alnevex.rent.lovecar.adapter.VehicleBrandAdapter;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.ResponseSearchVehicleBrand;
import com.alnevex.rent.lovecar.http.model.user.SearchVehicleBrandModel;
import com.alnevex.rent.lovecar.http.model.user.SendSearchVehicleBrandModel;
import com.alnevex.rent.lovecar.view.NavView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择品牌
 */
public class ChooseBrandActivity extends BaseActivity {
	// 控件
	/** 标题 **/
	private TextView titleView;
	/** 返回按钮 **/
	private GciTextView leftButton;
	/** 搜索输入框 **/
	private EditText searchInput;
	/** 品牌列表 **/
	PullToRefreshListView brandList;
	/** 首字母控件 **/
	private TextView initialWordView;
	/** 首字母导航条 **/
	private NavView naviView;

	// 其它
	/** 品牌列表适配器 **/
	VehicleBrandAdapter brandAdapter = null;
	/** 品牌列表滚动 **/
	ListHeaderView headerView = null;
	/** 当前页 **/
	int PageIndex = 1;
	/** 每页显示条数 **/
	int PageSize = 1000;
	/** 品牌总数 **/
	int TotalRecord = 0;
	/** 品牌信息实体类 **/
	List<SearchVehicleBrandModel> brands = new ArrayList<SearchVehicleBrandModel>();
	/** 品牌名称List **/
	List<String> brandNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_choose_brand);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		// initViews must come before requestBrands, which reads the text of searchInput.
		initViews();
		requestBrands();
		bindListeners();
	}

	/*
	 * 初始化视图
	 */
	private void initViews() {
		titleView = (TextView) n(R.id.custom_txt_title);
		leftButton = (GciTextView) n(R.id.custom_title_left);
		searchInput = (EditText) n(R.id.et_search);
		brandList = (PullToRefreshListView) n(R.id.lv_brand);
		brandAdapter = new VehicleBrandAdapter(brandList, this);
		initialWordView = (TextView) n(R.id.tv_inital_word);
		naviView = (NavView) n(R.id.view_navi);
		// The nav bar is given the initial-letter text view so it can show the letter currently
		// touched.
		naviView.setTextView(initialWordView);

		titleView.setText("选择品牌");
		titleView.setTextColor(getResources().getColor(R.color.white));
		leftButton.setText(getResources().getString(R.string.Left));
	}

	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		leftButton.setOnClickListener(new BrandCloseListener(this));
		searchInput.addTextChangedListener(new BrandSearchWatcher(this));
		brandList.setOnPullDownUpdateTask(new BrandRefreshListener(this));
		brandList.setOnPullUpUpdateTask(new BrandLoadMoreListener(this));
		brandAdapter.setListener(new BrandSelectCallback(this));
		naviView.setListener(new BrandNavListener(this));
	}

	/**
	 * 当没有搜索条件时，显示所有品牌,当有搜索条件时，显示符合搜索条件的品牌
	 */
	final void requestBrands() {
		// brandNames is rebuilt from each reply, so it is cleared before every request.
		brandNames.clear();
		String name = searchInput.getText().toString().trim();
		/* 参数 */
		SendSearchVehicleBrandModel SearchVehicleBrandModel = new SendSearchVehicleBrandModel();
		if (!AppUtils.isEmpty(name)) {
			// matches() checks the whole trimmed input, so only pure Latin letters count as a
			// pinyin search: "bm" is sent as BrandPY, while "b1" or Chinese text is sent as
			// BrandName.
			Pattern p = Pattern.compile("[a-zA-Z]+");
			Matcher m = p.matcher(name);

			// 根据输入的不同选择不同的请求
			if (m.matches()) {// 按拼音搜索
				SearchVehicleBrandModel.BrandPY = name;
				SearchVehicleBrandModel.BrandName = null;
			} else {// 按名称搜索
				SearchVehicleBrandModel.BrandPY = null;
				SearchVehicleBrandModel.BrandName = name;
			}
		} else {
			// An empty search box sends neither filter, so the reply holds all brands.
			SearchVehicleBrandModel.BrandPY = null;
			SearchVehicleBrandModel.BrandName = null;
		}

		SearchVehicleBrandModel.Source = 0;
		SearchVehicleBrandModel.AppVer = AppUtils.getVersionName(this);
		// PageIndex comes from the field the paging listeners change, starting at 1.
		SearchVehicleBrandModel.PageIndex = PageIndex;
		SearchVehicleBrandModel.PageSize = PageSize;
		UserApi.getInstance().httptask("SearchVehicleBrand", SearchVehicleBrandModel,
				ChooseBrandActivity.this, new BrandSearchCallback(this, ResponseSearchVehicleBrand.class), "");
	}
}
