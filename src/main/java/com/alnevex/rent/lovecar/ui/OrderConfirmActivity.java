/*
 * Shows a draft order for the user to confirm and turns it into a create-order request. onCreate
 * reads the intent extras into fields (service provider, vehicle, arrival time, chosen items,
 * coupons, report flag), initViews copies them into the views, and initListeners wires the title,
 * provider row and both action buttons to listener classes that receive this activity.
 * createMaintainOrder and createUpKeepOrder each build a request from those same fields plus the
 * logged-in user's session and send it through OrderApi with a callback. Both methods are
 * package-private, so other classes in this package, such as those listeners, can call them.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.OrderConfirmServiceAdapter;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.ResponseCreateMaintainOrder;
import com.alnevex.rent.lovecar.http.model.order.ResponseCreateUpKeepOrder;
import com.alnevex.rent.lovecar.http.model.order.SendCreateMaintainOrderModel;
import com.alnevex.rent.lovecar.http.model.order.SendCreateUpKeepOrderModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;

public class OrderConfirmActivity extends BaseActivity {
	private TextView txtTitle;
	private GciTextView titleLeft;

	private RelativeLayout layoutCompanyName;
	private TextView tvCompanyName;
	private TextView tvAddress;
	private TextView tvPhone;

	private LinearLayout layoutMyChoose;
	private GridView gridService;
	private OrderConfirmServiceAdapter serviceAdapter;

	private ImageLoadingView ivCarIcon;
	private TextView tvCarPlate;
	private TextView tvCarType;

	private TextView tvTime;

	private TextView tvCoupon;

	private TextView tvCancel;
	private TextView tvConfirmOrder;

	public String EnterpriseId;
	public String EnterpriseName;
	public String Address;
	public String Contact;
	/**
	 * Only its nullness is read: any non-null value, even an empty string, makes the chosen-items
	 * section visible in initViews.
	 */
	String fromMainTain;// 是否来至保养
	public String BrandLogo;
	public String VehicleNum;
	public String VehicleType;
	private String appointTime;// 到店时间
	/**
	 * Never shown on screen; it is sent unchanged as UserVehicleId in both create requests.
	 */
	private String UserVehicleId;
	private String FaultInfo = "";
	/**
	 * These initial empty lists are replaced by whatever parseIntent reads, so after onCreate they
	 * hold the intent's lists instead.
	 */
	private ArrayList<String> childTypeIds = new ArrayList<String>();
	private ArrayList<String> childTypeNames = new ArrayList<String>();
	private ArrayList<String> couponNos = new ArrayList<String>();// 保养的优惠券id

	private ArrayList<String> couponInfos = new ArrayList<String>();// 所有的优惠券信息

	/**
	 * Read from the IsNeedReport extra with false as the default, and sent as 1 or 0 only by
	 * createMaintainOrder.
	 */
	private boolean isNeedReport = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, because Android
		// refuses feature requests once content is set; setFeatureInt then installs the title
		// layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_order_confirm);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		// parseIntent must run first because initViews reads the fields it fills, and
		// initListeners needs the views that initViews looks up.
		parseIntent(getIntent());
		initViews();
		initListeners();
	}

	private void parseIntent(Intent intent) {
		if (intent == null)
			return;

		EnterpriseId = intent.getStringExtra("EnterpriseId");
		EnterpriseName = intent.getStringExtra("EnterpriseName");
		Address = intent.getStringExtra("Address");
		Contact = intent.getStringExtra("Contact");
		fromMainTain = intent.getStringExtra("FromMainTain");
		BrandLogo = intent.getStringExtra("BrandLogo");
		VehicleNum = intent.getStringExtra("VehicleNum");
		VehicleType = intent.getStringExtra("VehicleType");
		appointTime = intent.getStringExtra("appoint_time");
		UserVehicleId = intent.getStringExtra("UserVehicleId");
		/** 保养故障描述 */
		FaultInfo = intent.getStringExtra("FaultInfo");
		/** 保养子项目 */
		childTypeIds = intent.getStringArrayListExtra("childTypeIdList");
		childTypeNames = intent.getStringArrayListExtra("childTypeNameList");

		/** 保养优惠券ID */
		couponNos = intent.getStringArrayListExtra("CouponNos");
		/** 保养优惠券说明 */
		couponInfos = intent.getStringArrayListExtra("CouponInfos");

		isNeedReport = intent.getBooleanExtra("IsNeedReport", false);
	}

	private void initViews() {
		txtTitle = (TextView) findView(R.id.custom_txt_title);
		titleLeft = (GciTextView) findView(R.id.custom_title_left);

		layoutCompanyName = (RelativeLayout) findView(R.id.layout_company_name);
		tvCompanyName = (TextView) findView(R.id.tv_company_name);
		tvAddress = (TextView) findView(R.id.tv_address);
		tvPhone = (TextView) findView(R.id.tv_phone);

		layoutMyChoose = (LinearLayout) findView(R.id.layout_mychoose);
		gridService = (GridView) findView(R.id.grid_order_confirm_service);
		serviceAdapter = new OrderConfirmServiceAdapter(gridService, this);

		ivCarIcon = (ImageLoadingView) findView(R.id.iv_car_ico);
		tvCarPlate = (TextView) findView(R.id.tv_mycar_plate);
		tvCarType = (TextView) findView(R.id.tv_mycar_type);

		tvTime = (TextView) findView(R.id.tv_time);

		tvCoupon = (TextView) findView(R.id.tv_coupon);

		tvCancel = (TextView) findView(R.id.tv_cancel);
		tvConfirmOrder = (TextView) findView(R.id.tv_confirm_order);

		txtTitle.setText("订单确认");
		txtTitle.setTextColor(getResources().getColor(R.color.white));
		titleLeft.setText(getResources().getString(R.string.Left));

		if (EnterpriseName != null) {
			tvCompanyName.setText(EnterpriseName);
		}
		if (Address != null) {
			tvAddress.setText(Address);
		}
		if (Contact != null) {
			tvPhone.setText(Contact);
		}
		ivCarIcon.setUrlPath(BrandLogo);
		if (VehicleNum != null) {
			tvCarPlate.setText(VehicleNum);
		}
		if (VehicleType != null) {
			tvCarType.setText(VehicleType);
		}
		if (appointTime != null) {
			tvTime.setText(appointTime);
		}

		if (fromMainTain == null) {
			layoutMyChoose.setVisibility(View.GONE);
		} else {
			layoutMyChoose.setVisibility(View.VISIBLE);
		}
		// The grid receives only the service names; the ids in childTypeIds are not displayed but
		// go out with the upkeep order.
		if (childTypeNames.size() > 0) {
			serviceAdapter.setItems(childTypeNames);
		}

		// Each coupon description is followed by three spaces, so ["A", "B"] is shown as "A   B
		// "; a null or empty list leaves the coupon text as the layout set it.
		if (couponInfos != null && couponInfos.size() > 0) {
			StringBuilder sbCoupon = new StringBuilder();
			for (int i = 0; i < couponInfos.size(); i++) {
				sbCoupon.append(couponInfos.get(i) + "   ");
			}
			tvCoupon.setText(sbCoupon + "");
		}
	}

	private void initListeners() {
		titleLeft.setOnClickListener(new OrderConfirmBackListener(this));
		layoutCompanyName.setOnClickListener(new OrderConfirmCloseListener(this));
		tvCancel.setOnClickListener(new OrderConfirmDismissListener(this));
		tvConfirmOrder.setOnClickListener(new OrderConfirmActionListener(this));
	}

	/** 创建保养订单 */
	final void createMaintainOrder() {
		SendCreateMaintainOrderModel model = new SendCreateMaintainOrderModel();
		// Source 0 and ServiceType 4 are fixed for this request, and Address is sent empty, unlike
		// the upkeep order, which sends the intent's address.
		model.Source = 0;
		model.AppVer = AppUtils.getVersionName(this);
		model.EnterpriseId = EnterpriseId;
		model.UserVehicleId = UserVehicleId;
		model.ServiceType = 4;
		model.ArriveTime = appointTime;
		model.FaultInfo = FaultInfo;
		// Both session fields come from the current login response, so a user must be logged in
		// before this method is called.
		model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
		model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
		model.Address = "";
		// Only the first coupon number is sent, as the single CouponNO; with ["X", "Y"] the
		// request carries "X".
		if (couponNos.size() > 0) {
			model.CouponNO = couponNos.get(0);
		}
		if (isNeedReport) {
			model.IsNeedReport = 1;
		} else {
			model.IsNeedReport = 0;
		}

		OrderApi
				.getInstance()
				.httptask("CreateMaintainOrder", model, this,
						new MaintainOrderCallback(this,
								ResponseCreateMaintainOrder.class), "");
	}

	/** 创建养护订单 */
	final void createUpKeepOrder() {
		// Unlike the maintenance order, this sends whole lists: every selected project id in
		// Projects and every coupon number in CouponNOs, and it sets no FaultInfo or IsNeedReport.
		SendCreateUpKeepOrderModel model = new SendCreateUpKeepOrderModel();
		model.Source = 0;
		model.AppVer = AppUtils.getVersionName(this);
		model.EnterpriseId = EnterpriseId;
		model.UserVehicleId = UserVehicleId;
		model.ServiceType = 4;
		model.ArriveTime = appointTime;
		model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
		model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
		model.Address = Address;
		model.Projects = childTypeIds;
		// 养护优惠券ID
		model.CouponNOs = couponNos;
		// Writes one error-level log entry per project id before the request is sent.
		for (int i = 0; i < childTypeIds.size(); i++) {
			Log.e("XXXXXXX养护子项目  childTypeIdList:", childTypeIds.get(i));
		}
		OrderApi
				.getInstance()
				.httptask("CreateUpKeepOrder", model, this,
						new UpKeepOrderCallback(this,
								ResponseCreateUpKeepOrder.class), "");
	}

}
