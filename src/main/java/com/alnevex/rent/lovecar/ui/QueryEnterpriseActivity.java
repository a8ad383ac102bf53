/*
 * Searches enterprises by name for a pull-to-refresh list. onCreate sets up the custom title bar,
 * finds the views and registers listener objects, each built with this activity so they can reach
 * its package-visible fields. searchEnterprises builds one paged request from PageIndex, PageSize,
 * the cached location, the OrderType list and the trimmed text in searchEdit, then sends it with a
 * callback that also receives this activity. The paging fields, the companies list and TotalRecord
 * are shared state for those listeners and the callback; nothing shown here changes PageIndex.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.QueryEnterpriseAdapter;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;
import com.alnevex.rent.lovecar.http.model.enterprise.SendSearchEnterprisesModel;
import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.utils.IconFontManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询爱车企业
 *
 */
public class QueryEnterpriseActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView titleLeftView;
    private TextView searchButton;
    EditText searchEdit;
    ImageView listBackView;

    PullToRefreshListView companyListView;
    QueryEnterpriseAdapter companyAdapter = null;
    ListHeaderView headerView = null;//头部

    /**
     * PageIndex starts at 1 and PageSize at 8, and both are copied into every search request, so
     * PageIndex 2 asks for the second block of 8 records.
     */
    int PageIndex = 1;
    int PageSize = 8;
    public int TotalRecord = 0;

    /**
     * companies is not read or written in this class, and OrderType stays empty until initViews
     * adds a single 0.
     */
    List<CompanyInfoModel> companies = new ArrayList<CompanyInfoModel>();
    public List<Integer> OrderType = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, and setFeatureInt after it,
        // for the custom title layout to be applied.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_query_enterprise);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeftView = (GciTextView) findView(R.id.custom_title_left);
        searchButton = (TextView) findView(R.id.tv_search);
        searchEdit = (EditText) findView(R.id.et_search);
        companyListView = (PullToRefreshListView) findView(R.id.lv_company);
        // The adapter is given the list view and this activity when it is created.
        companyAdapter = new QueryEnterpriseAdapter(companyListView, this);
        listBackView = (ImageView) findView(R.id.iv_list_back);

        titleText.setText("爱车企业");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeftView.setText(getResources().getString(R.string.Left));
        searchButton.setTypeface(IconFontManager.getIconTypeface(this));
        searchButton.setTextSize(20);
        searchButton.setText(getResources().getString(R.string.Search1));

        // Seeds the sort list with one 0, so even the first request carries a sort value.
        OrderType.add(0);
    }

    private void bindListeners() {

        //返回
        titleLeftView.setOnClickListener(new CloseQueryClickListener(this));

        //监听文本框的变化
        searchEdit.addTextChangedListener(new QueryTextWatcher(this));

        //刷新
        companyListView.setOnPullDownUpdateTask(new QueryEnterpriseRefreshListener(this));

        //加载更多
        companyListView.setOnPullUpUpdateTask(new QueryEnterpriseLoadMoreListener(this));

    }

    /**
     * 搜索企业
     */
    final void searchEnterprises() {
        SendSearchEnterprisesModel paramModel = new SendSearchEnterprisesModel();

        paramModel.PageIndex = PageIndex;
        paramModel.PageSize = PageSize;
        paramModel.Source = 0;
        paramModel.AppVer = AppUtils.getVersionName(this);

        //添加经纬度参数
        paramModel.Lon = LocationCache.getCachedLocation().getLongitude();
        paramModel.Lat = LocationCache.getCachedLocation().getLatitude();

        // A list with two or more entries is cut back to the single value 0. An empty or one-entry
        // list is left as it is, so an emptied list would be sent empty.
        if (OrderType != null && OrderType.size() > 1) {
            OrderType.clear();
            OrderType.add(0);
        }
        // The model gets the same list instance, so later edits to OrderType are also seen through
        // paramModel.
        paramModel.OrderType = OrderType;
        // trim() removes surrounding spaces, so a field holding only spaces searches with an empty
        // name.
        paramModel.EnterpriseName = searchEdit.getText().toString().trim();

        paramModel.SearchType = 4;
        paramModel.LeiBie = 0;

        // Needs an existing login response, because getLoginResponse() is dereferenced here.
        paramModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;

        // Passes the request name, the model, this activity, a callback told to parse
        // ResponseSearchEnterprises, and an empty final string to the API singleton.
        EnterpriseApi.getInstance().httptask("SearchEnterprises",
                paramModel, this, new QueryEnterpriseSearchCallback(this, ResponseSearchEnterprises.class), "");
    }
}
