/*
 * Lets the logged-in user claim a coupon by its number. onCreate finds the views and binds the
 * back and add-coupon buttons to listener objects that receive this activity. fetchCoupon sends
 * FetchCoupon through CouponApi with the user's id and session key and the given number, and
 * AddCouponCallback handles the reply, parsed as Object.class.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.CouponApi;
import com.alnevex.rent.lovecar.http.model.coupon.SendFetchCouponModel;
import com.alnevex.rent.lovecar.session.LoginManager;

/**
 * 添加优惠券
 *
 */
public class AddCouponActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView leftButton;
    /**
     * Package-private, unlike the other views, so other classes in this package can read the typed
     * number.
     */
    EditText couponNumEdit;
    private Button addCouponButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title feature must be requested before setContentView, and its layout set
        // after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_add_coupon);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText = findView(R.id.custom_txt_title);
        leftButton = findView(R.id.custom_title_left);
        couponNumEdit = findView(R.id.et_coupon_num);
        addCouponButton = findView(R.id.btn_add_coupon);

        titleText.setText("添加优惠券");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners() {
        //返回
        leftButton.setOnClickListener(new AddCouponCloseListener(this));

        //添加优惠券按钮
        addCouponButton.setOnClickListener(new AddCouponSubmitListener(this));
    }

    // 领用优惠券
    final void fetchCoupon(String num) {
        // The number is sent exactly as passed in, with no trimming or case change here; Source is
        // 0 and AppVer is the installed version name.
        SendFetchCouponModel requestModel = new SendFetchCouponModel();
        requestModel.Source = 0;
        requestModel.AppVer = AppUtils.getVersionName(this);
        requestModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        requestModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        requestModel.CouponNO = num;
        CouponApi.getInstance().httptask("FetchCoupon", requestModel, this, new AddCouponCallback(this, Object.class), "");
    }
}
