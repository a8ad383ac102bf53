/*
 * Sets up the order payment page: a custom title bar, three payment-method checkboxes and a pay
 * button. Each control is wired to its own listener class, which receives this activity. The page
 * reads no intent extras and holds no order data of its own.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;

/** 支付订单页 */
public class OrderPayActivity extends BaseActivity {

	private TextView txtTitle;
	private GciTextView titleLeft;

	CheckBox cbAlipay;
	CheckBox cbWeixin;
	CheckBox cbUnionPay;
	private TextView tvOrderPay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_order_pay);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		initViews();
		initListeners();
	}

	private void initViews() {
		txtTitle = (TextView) findView(R.id.custom_txt_title);
		titleLeft = (GciTextView) findView(R.id.custom_title_left);

		cbAlipay = (CheckBox) findView(R.id.cb_zhifubao_pay);
		cbWeixin = (CheckBox) findView(R.id.cb_weixin_pay);
		cbUnionPay = (CheckBox) findView(R.id.cb_union_pay);
		tvOrderPay = (TextView) findView(R.id.tv_order_pay);

		txtTitle.setText("支付订单");
		txtTitle.setTextColor(getResources().getColor(R.color.white));
		titleLeft.setText(getResources().getString(R.string.Left));
	}

	/**
	 * initViews must run first, because these listeners are attached to the views it looks up.
	 */
	private void initListeners() {
		titleLeft.setOnClickListener(new PayCloseClickListener(this));
		cbAlipay.setOnClickListener(new PayTypeFirstClickListener(this));
		cbWeixin.setOnClickListener(new PayTypeSecondClickListener(this));
		cbUnionPay.setOnClickListener(new PayTypeThirdClickListener(this));
		tvOrderPay.setOnClickListener(new UnsupportedPayClickListener(this));
	}
}
