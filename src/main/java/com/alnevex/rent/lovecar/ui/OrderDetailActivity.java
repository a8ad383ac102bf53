/*
 * Displays one existing order received through the intent and lets the user act on it. onCreate
 * reads a ResponseOrder and an optional list of evaluation scores; initViews then fills the text
 * fields from the order and shows or hides sections and buttons according to the order's Btn
 * flags. If the order carries coupon numbers, initViews splits them and requests their details
 * through CouponApi; otherwise it shows a fixed no-coupon text. cancelOrder and confirmGetCar send
 * order requests keyed by OrderNO through OrderApi, and they are package-private so classes in
 * this package, such as the listeners registered in initListeners, can call them.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.ScoreListAdapter;
import com.alnevex.rent.lovecar.api.CouponApi;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.coupon.SendGetCouponDetailsModel;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.http.model.order.ScoresModel;
import com.alnevex.rent.lovecar.http.model.order.SendCancelOrderModel;
import com.alnevex.rent.lovecar.http.model.order.SendConfirmGetCarModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
	private TextView txtTitle;
	private GciTextView titleLeft;

	private RelativeLayout layoutOrderStep;
	private TextView tvCompanyName;
	private TextView tvOrderStep;

	private TextView tvOrderNum;
	private TextView tvOrderTime;

	private TextView tvAddress;
	private TextView tvPhone;

	private TextView tvArriveTime;

	private TextView tvMapNavigation;

	String[] dialogButtons = { "确定", "取消" };

	private LinearLayout layoutChildProject;
	private TextView tvChildProject;

	private ImageLoadingView ivCarIcon;
	private TextView tvCarPlate;// 车牌
	private TextView tvCarType;// 车型

	TextView tvCouponDetail;

	// 服务顾问

	private RelativeLayout layoutServiceAdvisor;
	private ImageLoadingView ivServiceAdvisorIcon;// 服务顾问头像
	private TextView tvServiceAdvisorName;
	private TextView tvServiceAdvisorSex;
	private TextView tvServiceAdvisorJobNum;
	private TextView tvServiceAdvisorPhone;

	private RelativeLayout layoutCarReport;

	// 我的评价分数
	private LinearLayout layoutMyEvaluateScores;
	private ListView listCommentScore;
	private ScoreListAdapter scoreAdapter;
	private ArrayList<ScoresModel> myEvaluateScores;

	private TextView tvCancel;
	private TextView tvComment;
	private TextView tvPay;
	private TextView tvGetCar;

	/**
	 * The order this screen shows; initViews and the cancel and pick-up requests all read from it.
	 */
	ResponseOrder responseOrder;
	/**
	 * Filled in initViews from the comma-separated responseOrder.CouponNO and handed to
	 * loadCouponDetails.
	 */
	ArrayList<String> couponNos = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_order_detail);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		parseIntent(getIntent());
		initViews();
		initListeners();

	}

	private void parseIntent(Intent intent) {
		if (intent == null)
			return;
		// initViews dereferences responseOrder without a null check, so the intent must carry this
		// extra.
		responseOrder = (ResponseOrder) intent
				.getSerializableExtra("responseOrder");
		// Unchecked cast; a missing extra leaves null, which initViews handles by hiding the
		// scores section.
		myEvaluateScores = (ArrayList<ScoresModel>) intent
				.getSerializableExtra("MyEvaluateScores");
	}

	private void initViews() {
		txtTitle = (TextView) findView(R.id.custom_txt_title);
		titleLeft = (GciTextView) findView(R.id.custom_title_left);

		layoutOrderStep = (RelativeLayout) findView(R.id.layout_order_step);
		tvCompanyName = (TextView) findView(R.id.tv_company_name);
		tvOrderStep = (TextView) findView(R.id.tv_order_step);

		tvOrderNum = (TextView) findView(R.id.tv_order_num);
		tvOrderTime = (TextView) findView(R.id.tv_order_time);

		tvAddress = (TextView) findView(R.id.tv_address);
		tvPhone = (TextView) findView(R.id.tv_phone);

		tvArriveTime = (TextView) findView(R.id.tv_arrive_time);

		tvMapNavigation = (TextView) findView(R.id.tv_map_navigation);

		layoutChildProject = (LinearLayout) findView(R.id.layout_child_project);
		tvChildProject = (TextView) findView(R.id.tv_child_project);

		ivCarIcon = (ImageLoadingView) findView(R.id.iv_car_ico);
		tvCarPlate = (TextView) findView(R.id.tv_car_plate);
		tvCarType = (TextView) findView(R.id.tv_car_type);

		tvCouponDetail = (TextView) findView(R.id.tv_coupon_detail);

		// 服务顾问
		layoutServiceAdvisor = (RelativeLayout) findView(R.id.layout_service_advisor);
		ivServiceAdvisorIcon = (ImageLoadingView) findView(R.id.iv_service_advisor_ico);
		tvServiceAdvisorName = (TextView) findView(R.id.tv_service_advisor_name);
		tvServiceAdvisorSex = (TextView) findView(R.id.tv_service_advisor_sex);
		tvServiceAdvisorJobNum = (TextView) findView(R.id.tv_service_advisor_jor_num);
		tvServiceAdvisorPhone = (TextView) findView(R.id.tv_service_advisor_phone);

		layoutCarReport = (RelativeLayout) findView(R.id.layout_car_report);
		// The report row is hidden only when BtnMaintain is 0; any other value shows it.
		if (responseOrder.BtnMaintain == 0) {
			layoutCarReport.setVisibility(View.GONE);
		} else {
			layoutCarReport.setVisibility(View.VISIBLE);
		}

		listCommentScore = (ListView) findView(R.id.lv_comment_score);
		scoreAdapter = new ScoreListAdapter(listCommentScore, this);
		layoutMyEvaluateScores = (LinearLayout) findView(R.id.layout_my_evaluate_scores);

		tvCancel = (TextView) findView(R.id.tv_cancel);
		tvComment = (TextView) findView(R.id.tv_comment);
		tvPay = (TextView) findView(R.id.tv_pay);
		tvGetCar = (TextView) findView(R.id.tv_getcar);

		txtTitle.setText("订单详情");
		txtTitle.setTextColor(getResources().getColor(R.color.white));
		titleLeft.setText(getResources().getString(R.string.Left));

		// The "" + prefix turns a null field into the text "null" instead of throwing.
		tvCompanyName.setText("" + responseOrder.EnterpriseName);

		tvOrderStep.setText("" + responseOrder.OrderStatusDesc);

		tvOrderNum.setText("" + responseOrder.OrderNO);

		// Characters 0 to 9 are shown, then four spaces, then everything from index 11; the
		// character at index 10 is dropped. For a 19-character value this shows 10 + 4 + 8
		// characters, and any value needs at least 11 characters for the substrings.
		if (responseOrder.OrderTime != null) {
			String orderTime = responseOrder.OrderTime;
			String orderTime0 = orderTime.substring(0, 10);
			String orderTime1 = orderTime.substring(11);
			tvOrderTime.setText(orderTime0 + "    " + orderTime1);
		}

		// An empty address is shown as a blank text rather than going through the "" +
		// concatenation.
		if (AppUtils.isEmpty(responseOrder.EnterpriseAddress)) {
			tvAddress.setText("");
		} else {
			tvAddress.setText("" + responseOrder.EnterpriseAddress);
		}

		if (responseOrder.EnterprisePhone != null) {
			tvPhone.setText(responseOrder.EnterprisePhone);
		}

		if ((responseOrder.ArriveTime != null)) {
			String arriveTime = responseOrder.ArriveTime;
			String arriveTime0 = arriveTime.substring(0, 10);
			String arriveTime1 = arriveTime.substring(11);
			tvArriveTime.setText(arriveTime0 + "    " + arriveTime1);
		}

		if (responseOrder.Projects != null) {
			if (responseOrder.Projects.size() > 0) {
				layoutChildProject.setVisibility(View.VISIBLE);
				StringBuilder sbDetail = new StringBuilder();
				// Numbers the projects from 1, each followed by seven spaces, so names P and Q
				// become "1、P       2、Q       "; a null or empty list hides the section instead.
				for (int i = 0; i < responseOrder.Projects.size(); i++) {
					sbDetail.append((i + 1) + "、"
							+ responseOrder.Projects.get(i).ProjectName
							+ "       ");
				}
				tvChildProject.setText("" + sbDetail.toString());
			} else {
				layoutChildProject.setVisibility(View.GONE);
			}
		} else {
			layoutChildProject.setVisibility(View.GONE);
		}

		ivCarIcon.setUrlPath(responseOrder.BrandLogo);
		tvCarPlate.setText("" + responseOrder.VehicleNum);
		tvCarType.setText("" + responseOrder.VehicleName);

		// 服务顾问
		if (responseOrder.EmployeeImage != null) {
			ivServiceAdvisorIcon.setUrlPath(responseOrder.EmployeeImage);
		}
		tvServiceAdvisorName.setText("姓名：" + responseOrder.EmployeeName);
		tvServiceAdvisorSex.setText("性别：" + responseOrder.EmployeeGender);
		tvServiceAdvisorJobNum.setText("工号：" + responseOrder.EmployeeId);
		tvServiceAdvisorPhone
				.setText("联系方式：" + responseOrder.EmployeePhone);

		// Each action button is shown only when its flag is exactly 1; any other value hides it.
		if (responseOrder.BtnCancel == 1) {
			tvCancel.setVisibility(View.VISIBLE);
		} else {
			tvCancel.setVisibility(View.GONE);
		}
		if (responseOrder.BtnComment == 1) {
			tvComment.setVisibility(View.VISIBLE);
		} else {
			tvComment.setVisibility(View.GONE);
		}
		if (responseOrder.BtnComplain == 1) {
		} else {
		}
		if (responseOrder.BtnGetCar == 1) {
			tvGetCar.setVisibility(View.VISIBLE);
		} else {
			tvGetCar.setVisibility(View.GONE);
		}
		if (responseOrder.BtnPay == 1) {
			tvPay.setVisibility(View.GONE);
		} else {
			tvPay.setVisibility(View.GONE);
		}

		// The coupon field is comma-separated, so "A,B" adds "A" and "B" to couponNos and then
		// fetches their details; an empty field shows the fixed no-coupon text and sends no
		// request.
		if (!AppUtils.isEmpty(responseOrder.CouponNO)) {
			String[] result = responseOrder.CouponNO.split(",");
			for (int i = 0; i < result.length; i++) {
				couponNos.add(result[i]);
			}
			loadCouponDetails(couponNos);
		} else {
			tvCouponDetail.setText("未使用优惠券");
		}

		// Scores are shown only when the intent supplied a non-empty list.
		if (myEvaluateScores != null && myEvaluateScores.size() > 0) {
			scoreAdapter.setItems(myEvaluateScores);
			layoutMyEvaluateScores.setVisibility(View.VISIBLE);
		} else {
			layoutMyEvaluateScores.setVisibility(View.GONE);
		}
	}

	/**
	 * Each listener receives this activity; this must run after initViews, which looks up the
	 * views they attach to.
	 */
	private void initListeners() {
		titleLeft.setOnClickListener(new BackButtonListener(this));
		layoutOrderStep.setOnClickListener(new CloseButtonListener(this));
		tvMapNavigation.setOnClickListener(new NavigateClickListener(this));
		layoutServiceAdvisor
				.setOnClickListener(new AdvisorDetailClickListener(this));
		tvCancel.setOnClickListener(new CancelOrderClickListener(this));
		tvComment.setOnClickListener(new CommentClickListener(this));
		tvGetCar.setOnClickListener(new PickUpCarClickListener(this));
		tvCouponDetail.setOnClickListener(new SelectCouponClickListener(this));
		layoutCarReport.setOnClickListener(new CarReportClickListener(this));
	}

	/** 取消订单 */
	final void cancelOrder() {
		// The order is identified only by OrderNO, together with the logged-in user's id and
		// session key, so a user must be logged in.
		SendCancelOrderModel model = new SendCancelOrderModel();
		model.Source = 0;
		model.AppVer = AppUtils.getVersionName(this);
		model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
		model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
		model.OrderNO = responseOrder.OrderNO;
		OrderApi.getInstance()
				.httptask("CancelOrder", model, this, new CancelOrderCallback(this, Object.class), "");
	}

	/** 取车 */
	final void confirmGetCar() {
		// Built the same way as the cancel request, but sent as ConfirmGetCar with
		// PickUpCarCallback.
		SendConfirmGetCarModel model = new SendConfirmGetCarModel();
		model.Source = 0;
		model.AppVer = AppUtils.getVersionName(this);
		model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
		model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
		model.OrderNO = responseOrder.OrderNO;
		OrderApi.getInstance()
				.httptask("ConfirmGetCar", model, this, new PickUpCarCallback(this, Object.class), "");
	}

	/** 获取优惠券详情 */
	private void loadCouponDetails(List<String> CouponNO) {
		// Unlike the order requests, this model sets no UserId or SessionKey, only the source, app
		// version and coupon numbers.
		SendGetCouponDetailsModel model = new SendGetCouponDetailsModel();
		model.Source = 0;
		model.AppVer = AppUtils.getVersionName(this);
		model.CouponNOs = CouponNO;

		// A java.lang.reflect.Type from CouponListTypeToken is passed instead of a Class literal,
		// the usual way to keep a generic type's parameters at runtime.
		Type type = new CouponListTypeToken(this).getType();

		CouponApi.getInstance().httptask("GetCouponDetails", model,
				this, new CouponListCallback(this, type), "");
	}

}
