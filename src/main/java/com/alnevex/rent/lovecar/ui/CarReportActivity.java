/*
 * Shows the inspection report for one repair order, where the user ticks projects and confirms or
 * rejects them. The order comes in through the intent and must be read before the views are filled
 * and before the report items are requested. The listener and callback classes share the
 * activity's fields: the adapter holds the items, calculateTotalPrice sums them and sets which
 * controls are visible, and submitReport sends the per-item decisions. BtnMaintain on the order
 * decides whether the check-all box, submit button and tips appear.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.comm.AppUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CarReportAdapter;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.CarReportModel;
import com.alnevex.rent.lovecar.http.model.order.ResponseConfirmReportOrder;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetReportOrders;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.http.model.order.SendConfirmReportOrderModel;
import com.alnevex.rent.lovecar.http.model.order.SendGetReportOrdersModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车检报告界面
 */
public class CarReportActivity extends BaseActivity {
	// 控件
	/** 标题 **/
	private TextView titleView;
	/** 返回按钮 **/
	private GciTextView leftButton;
	/** 步骤 **/
	private RelativeLayout stepLayout;
	/** 公司名称 **/
	private TextView companyNameView;
	/** 工单号 **/
	private TextView orderNoView;
	/** 重检项目全选布局(包含全选框) **/
	private LinearLayout levelLayout;
	/** 重检项目全选 **/
	GciTextView levelView;
	/** 报告内容 **/
	TextView reportContentView;
	/** 确认提交 **/
	private Button submitButton;
	/** 维修项目列表 **/
	private ListView partsList;
	/** 维修项目列表适配器 **/
	CarReportAdapter partsAdapter;
	/** 金额总计 **/
	TextView priceSumView;
	/** 提示语 **/
	private TextView tipsView;

	// 其它
	/** 前一个页面传过来的维修工单 **/
	ResponseOrder responseOrder;
	/** 是否点击全选框 **/
	boolean reportChecked = false;
	/** (API)维修项目id List **/
	private List<String> projectIds = new ArrayList<String>();
	/** (API)维修项目进度状态List **/
	private List<String> statusList = new ArrayList<String>();
	/** Confirm对话框按钮 **/
	String[] confirmTexts = { "确定", "取消" };
	/** 当前是否可提交(全选框) **/
	boolean canSubmit = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_car_report);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		// handleIntent has to run first, because initViews and requestReportOrders both read
		// fields of responseOrder.
		handleIntent(getIntent());
		initViews();
		requestReportOrders();
		bindListeners();
	}

	/**
	 * 处理Intent
	 * 
	 * @param intent
	 *            Intent
	 */
	private void handleIntent(Intent intent) {
		if (intent != null) {
			// The caller must supply a "responseOrder" extra; the code that follows reads its
			// fields without a null check.
			responseOrder = (ResponseOrder) intent
					.getSerializableExtra("responseOrder");
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		titleView = (TextView) n(R.id.custom_txt_title);
		leftButton = (GciTextView) n(R.id.custom_title_left);
		stepLayout = (RelativeLayout) n(R.id.layout_order_step);
		companyNameView = (TextView) n(R.id.tv_company_name);
		orderNoView = (TextView) n(R.id.tv_order_num);
		levelLayout = (LinearLayout) n(R.id.layout_level);
		levelView = (GciTextView) n(R.id.tv_level);
		reportContentView = (TextView) n(R.id.tv_report_content);
		submitButton = (Button) n(R.id.btn_submit);
		partsList = (ListView) n(R.id.lv_parts);
		partsAdapter = new CarReportAdapter(partsList, this);
		priceSumView = (TextView) n(R.id.tv_price_sum);
		tipsView = (TextView) n(R.id.tv_tips);

		titleView.setText("车检报告");
		titleView.setTextColor(getResources().getColor(R.color.white));
		leftButton.setText(getResources().getString(R.string.Left));
		companyNameView.setText(responseOrder.EnterpriseName + "");
		orderNoView.setText(responseOrder.OrderNO + "");
		// BtnMaintain 2 hides the check-all box, submit button and tips; any other value shows
		// them until calculateTotalPrice sets them again from the loaded items.
		if (responseOrder.BtnMaintain == 2) {
			levelView.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			tipsView.setVisibility(View.GONE);
		} else {
			levelView.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.VISIBLE);
			tipsView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		leftButton.setOnClickListener(new CarReportCloseListener(this));
		stepLayout.setOnClickListener(new CarReportBackListener(this));
		levelLayout.setOnClickListener(new CarReportCheckAllListener(this));
		submitButton.setOnClickListener(new CarReportSubmitListener(this));
		partsAdapter.setListener(new CarReportItemListener(this));
	}

	/**
	 * 请求维修工单
	 */
	private void requestReportOrders() {
		/* 参数 */
		SendGetReportOrdersModel getReportOrderModel = new SendGetReportOrdersModel();
		getReportOrderModel.Source = 0;
		getReportOrderModel.AppVer = AppUtils.getVersionName(this);
		getReportOrderModel.SessionKey = LoginManager.getInstance()
				.getLoginResponse().SessionKey;
		getReportOrderModel.UserId = LoginManager.getInstance()
				.getLoginResponse().UserId;
		// The report is fetched by the order number of the order passed in, with the session key
		// and user id from the current login.
		getReportOrderModel.OrderNO = responseOrder.OrderNO;

		OrderApi.getInstance().httptask("GetReportOrders",
				getReportOrderModel, this, new GetReportOrdersCallback(
						this, ResponseGetReportOrders.class), "");
	}

	/**
	 * 提交车检报告
	 */
	final void submitReport() {
		/* 参数 */
		SendConfirmReportOrderModel sendConfirmReportOrderModel = new SendConfirmReportOrderModel();
		sendConfirmReportOrderModel.Source = 0;
		sendConfirmReportOrderModel.AppVer = AppUtils.getVersionName(this);
		sendConfirmReportOrderModel.SessionKey = LoginManager.getInstance()
				.getLoginResponse().SessionKey;
		sendConfirmReportOrderModel.UserId = LoginManager.getInstance()
				.getLoginResponse().UserId;
		sendConfirmReportOrderModel.OrderNO = responseOrder.OrderNO;
		// Both lists are fields reused on every submit, so they are cleared first; otherwise a
		// second submit would send the items twice.
		projectIds.clear();
		statusList.clear();
		// The two loops build parallel lists in adapter order: index i of ProjectIds and of Status
		// describe the same item.
		for (int i = 0; i < partsAdapter.getCount(); i++) {
			projectIds.add(partsAdapter.getItems().get(i).ProjectId);
		}
		sendConfirmReportOrderModel.ProjectIds = projectIds;
		for (int i = 0; i < partsAdapter.getCount(); i++) {
			// A ticked item is sent as "1" and an unticked one as "2"; for items A ticked and B
			// unticked the request carries ProjectIds [A, B] and Status ["1", "2"].
			if (partsAdapter.getItems().get(i).isSelect) {
				statusList.add("1");
			} else {
				statusList.add("2");
			}
		}
		sendConfirmReportOrderModel.Status = statusList;

		OrderApi.getInstance().httptask("ConfirmReportOrder",
				sendConfirmReportOrderModel, this,
				new ConfirmReportOrderCallback(this,
						ResponseConfirmReportOrder.class), "");
	}

	/**
	 * 计算已选维修项目的金额总和
	 * 
	 * @return 金额总和
	 */
	final double calculateTotalPrice() {
		// Besides summing, this resets the visibility of the check-all box, submit button and
		// tips: it hides all three, then shows them again only if some item has Status 0 and the
		// order's BtnMaintain is 1.
		levelView.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		tipsView.setVisibility(View.GONE);
		double priceSum = 0;
		for (CarReportModel carReportModel : partsAdapter.getItems()) {
			// An item counts when it is ticked or already has Status 1; with prices 100 ticked, 50
			// at Status 1 and 30 neither, the sum is 150.
			if (carReportModel.isSelect || carReportModel.Status == 1) {
				priceSum += carReportModel.Price;
			}
			if (carReportModel.Status == 0 && responseOrder.BtnMaintain == 1) {
				levelView.setVisibility(View.VISIBLE);
				submitButton.setVisibility(View.VISIBLE);
				tipsView.setVisibility(View.VISIBLE);
			}
		}
		return priceSum;
	}
}
