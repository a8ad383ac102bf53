/*
 * Shows the warranty certificate for one repair record from the user's repair history. The record
 * arrives as an intent extra; its dates, company and phone fill the header, and its order number
 * and bill code go into the request for the certificate details. The reply goes to
 * GetCertInfoCallback, which gets the activity and can fill the remaining view fields and the
 * no-certificate view.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetOrderCertInfo;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetUserVehicleOrderReports;
import com.alnevex.rent.lovecar.http.model.order.SendGetOrderCertInfoModel;
import com.alnevex.rent.lovecar.session.LoginManager;

/**
 * 我的保修记录 保修凭证界面
 */
public class CertificateActivity extends BaseActivity {
	// 控件
	/** 标题 **/
	private TextView titleView;
	/** 返回按钮 **/
	private GciTextView leftButton;
	/** 保修凭证布局 **/
	LinearLayout certificateLayout;
	/** 项目类型 **/
	private TextView projectTypeView;
	/** 维修单位 **/
	private TextView companyView;
	/** 进店时间 **/
	private TextView arriveTimeView;
	/** 联系电话 **/
	private TextView phoneView;
	/** 单号 **/
	TextView billCodeView;
	/** 送修人 **/
	TextView delegateNameView;
	/** 车牌号码 **/
	TextView plateNumView;
	/** 车型 **/
	TextView vehicleTypeView;
	/** 主修技师 **/
	TextView corpNameView;
	/** 质检员 **/
	TextView examinerView;
	/** 维修单位电话 **/
	TextView companyPhoneView;
	/** 维修类型 **/
	TextView repairTypeView;
	/** 出厂时间 **/
	TextView leaveDateView;
	/** 出厂里程 **/
	TextView leaveMileageView;
	/** 暂无保修凭证 : 控件 **/
	TextView noCertificateView;

	// 其它
	/** 上个页面传过来的保修记录 **/
	private ResponseGetUserVehicleOrderReports reportOrder = new ResponseGetUserVehicleOrderReports();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_certificate);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		// Views are found first because handleIntent writes into them, and handleIntent runs
		// before requestCertInfo because the request reads OrderNO and BillCode from the record it
		// sets.
		initViews();
		handleIntent(getIntent());
		requestCertInfo();
		bindListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		titleView = (TextView) n(R.id.custom_txt_title);
		leftButton = (GciTextView) n(R.id.custom_title_left);
		certificateLayout = (LinearLayout) n(R.id.layout_certificate);
		projectTypeView = (TextView) n(R.id.tv_project_type);
		companyView = (TextView) n(R.id.tv_company);
		arriveTimeView = (TextView) n(R.id.tv_arrive_time);
		phoneView = (TextView) n(R.id.tv_phone);
		billCodeView = (TextView) n(R.id.tv_bill_code);
		delegateNameView = (TextView) n(R.id.tv_delegate_name);
		plateNumView = (TextView) n(R.id.tv_plate_num);
		vehicleTypeView = (TextView) n(R.id.tv_vehicle_type);
		corpNameView = (TextView) n(R.id.tv_corp_name);
		examinerView = (TextView) n(R.id.tv_examiner);
		companyPhoneView = (TextView) n(R.id.tv_company_phone);
		repairTypeView = (TextView) n(R.id.tv_repair_type);
		leaveDateView = (TextView) n(R.id.tv_leave_date);
		leaveMileageView = (TextView) n(R.id.tv_leave_mileage);
		noCertificateView = (TextView) n(R.id.tv_no_cerficate);

		// The title text is set in handleIntent, from the record's creation time.
		titleView.setTextColor(getResources().getColor(R.color.white));
		leftButton.setText(getResources().getString(R.string.Left));
	}

	/**
	 * 处理Intent
	 *
	 * @param intent
	 *            Intent
	 */
	private void handleIntent(Intent intent) {
		if (intent != null) {
			reportOrder = (ResponseGetUserVehicleOrderReports) intent
					.getSerializableExtra("ResponseOrder");
			// The title uses the first 10 characters of CreateTime only when it is longer than 10;
			// otherwise, or when it is null, it shows the plain label.
			if (reportOrder.CreateTime != null && reportOrder.CreateTime.length() > 10) {
				titleView.setText(reportOrder.CreateTime.substring(0, 10)
						+ "  维修记录");
			} else {
				titleView.setText("维修记录");
			}

			projectTypeView.setText("项目类型：" + reportOrder.RepairItem);
			companyView.setText("维修单位：" + reportOrder.EnterpriseName);
			// The length check above 16 keeps substring(11, 16) in range; the shown time joins
			// characters 0–9 and 11–15 with a space, skipping the character at index 10. Shorter
			// values leave the arrival view at its layout text.
			if (reportOrder.CreateTime != null && reportOrder.CreateTime.length() > 16) {
				String date = reportOrder.CreateTime.substring(0, 10);
				String time = reportOrder.CreateTime.substring(11, 16);
				arriveTimeView.setText("创建时间：" + date + " " + time);
			}
			// An empty phone still shows the label, so the row keeps its place with nothing after
			// the colon.
			if (AppUtils.isEmpty(reportOrder.EnterprisePhone)) {
				phoneView.setText("联系电话：");
			} else {
				phoneView.setText("联系电话：" + reportOrder.EnterprisePhone);
			}
		}
	}

	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		leftButton.setOnClickListener(new CertificateCloseListener(this));
	}

	/**
	 * 请求保修凭证
	 */
	private void requestCertInfo() {
		/* 参数 */
		SendGetOrderCertInfoModel getOrderCertInfoModel = new SendGetOrderCertInfoModel();
		getOrderCertInfoModel.Source = 0;
		getOrderCertInfoModel.AppVer = AppUtils.getVersionName(this);
		getOrderCertInfoModel.SessionKey = LoginManager.getInstance()
				.getLoginResponse().SessionKey;
		// The certificate is looked up by both the order number and the bill code of the record
		// passed in.
		getOrderCertInfoModel.OrderNO = reportOrder.OrderNO;
		getOrderCertInfoModel.BillCode = reportOrder.BillCode;
		getOrderCertInfoModel.UserId = LoginManager.getInstance()
				.getLoginResponse().UserId;
		OrderApi.getInstance().httptask("GetOrderCertInfo",
				getOrderCertInfoModel, this,
				new GetCertInfoCallback(this,
						ResponseGetOrderCertInfo.class), "");
	}
}
