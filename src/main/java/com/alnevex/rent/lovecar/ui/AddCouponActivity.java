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
    EditText couponNumEdit;
    private Button addCouponButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //添加优惠券按钮
        addCouponButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text counts as empty and no request is
                // sent.
                String num = couponNumEdit.getText().toString().trim();
                if(AppUtils.isEmpty(num)) {
                    DialogManager.getInstance().showMessage("提示", "优惠券编号不能为空",  false, null, AddCouponActivity.this, null);
                }
                else {
                    fetchCoupon(num);
                }
            }
        });
    }

    // 领用优惠券
    final void fetchCoupon(String num) {
        SendFetchCouponModel requestModel = new SendFetchCouponModel();
        requestModel.Source = 0;
        requestModel.AppVer = AppUtils.getVersionName(this);
        // Requires an existing login response for the user id and session key.
        requestModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        requestModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        requestModel.CouponNO = num;
        CouponApi.getInstance().httptask("FetchCoupon", requestModel, this, new ResultCallback<Object>(this, Object.class) {

            @Override
            public boolean onSuccess(Object responseModel, String resultMsg) {
                DialogManager.getInstance().showMessage("提示", "优惠券领用成功",  false, new IDialogCallback() {

                    @Override
                    public void onOk() {
                        // Result code 1 is set only after the success dialog is confirmed, so the
                        // caller gets no result when the user backs out or the request fails.
                        setResult(1);
                        finish();
                    }
                }, AddCouponActivity.this, null);
                return true;
            }

            @Override
            public boolean onFailure(int errCode, String errMessage) {
                // Failure shows nothing from this callback, and the page stays open for another
                // try.
                return true;
            }
        }, "");
    }
}
