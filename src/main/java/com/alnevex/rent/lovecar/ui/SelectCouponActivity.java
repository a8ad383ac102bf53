/*
 * Lets the user pick coupons for an enterprise, or shows coupons that were already chosen.
 * onCreate builds the views and then reads the intent. A non-empty "CouponList" extra requests
 * details for those coupon numbers and hides the confirm button; otherwise the user's coupons for
 * EnterpriseId are requested and confirm is shown. Both requests pass a callback built with this
 * activity and a generic type token. The package-visible lists here are shared state for those
 * callbacks and for the listeners registered in bindListeners.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.SelectCouponAdapter;
import com.alnevex.rent.lovecar.api.CouponApi;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;
import com.alnevex.rent.lovecar.http.model.coupon.SendGetCouponDetailsModel;
import com.alnevex.rent.lovecar.http.model.coupon.SendSelectCouponsModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 可以选择优惠券界面
 */
public class SelectCouponActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView titleLeftView;
    private TextView confirmText;//确定按钮
    private ListView couponListView;
    TextView addCouponText;
    SelectCouponAdapter couponAdapter;
    //已经选择的优惠券
    ArrayList<String> selectedCouponNos = new ArrayList<String>();
    /**
     * Not assigned or read anywhere in this class.
     */
    ArrayList<String> couponNoList = new ArrayList<String>();
    //项目类型id
    private ArrayList<String> childTypeIds = new ArrayList<String>();
    //优惠券编号列表
    private ArrayList<String> couponList = new ArrayList<String>();
    public String EnterpriseId;
    String fromMaintain;
    /**
     * coupons and selectedCoupons are not touched in this class.
     */
    List<ResponseSelectCoupons> coupons = new ArrayList<ResponseSelectCoupons>();
    List<ResponseSelectCoupons> selectedCoupons = new ArrayList<ResponseSelectCoupons>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_select_coupon);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        // initViews must run before readIntentExtras, because that method writes to titleText and
        // confirmText.
        initViews();
        readIntentExtras(getIntent());
        bindListeners();
    }

    private void initViews() {
        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeftView = (GciTextView) findView(R.id.custom_title_left);
        confirmText = (TextView) findView(R.id.custom_txt_right);
        couponListView = (ListView) findView(R.id.lv_my_coupon);
        View footView = View.inflate(this, R.layout.listview_empty_footview, null);
        // The footer has no data object and is not selectable, because the last argument is false.
        couponListView.addFooterView(footView, null, false);
        couponAdapter = new SelectCouponAdapter(couponListView, this);
        addCouponText = (TextView) findView(R.id.tv_addcoupon);

        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeftView.setText(getResources().getString(R.string.Left));
        confirmText.setText("确定选择");
        confirmText.setTextSize(16);
    }

    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            EnterpriseId = intent.getStringExtra("EnterpriseId");
            childTypeIds = intent.getStringArrayListExtra("childTypeIdList");
            fromMaintain = intent.getStringExtra("FromMainTain");

            selectedCouponNos = intent.getStringArrayListExtra("CouponNosSelected");
            couponList = intent.getStringArrayListExtra("CouponList");
            //如果优惠券列表不为空，则只显示优惠券列表即可;如果为空显示全部优惠券，进行选择
            if (couponList != null && couponList.size() > 0) {
                titleText.setText("已选优惠券");
                confirmText.setVisibility(View.GONE);
                loadCouponDetails(couponList);
            } else {
                titleText.setText("选择优惠券");
                confirmText.setVisibility(View.VISIBLE);
                loadCoupons(EnterpriseId);
            }
        }
    }

    private void bindListeners() {
        titleLeftView.setOnClickListener(new SelectCouponBackListener(this));
        confirmText.setOnClickListener(new SelectCouponConfirmListener(this));
        couponAdapter.setOnSelectListener(new CouponSelectListener(this));
    }

    /**
     * 获取用户优惠券列表
     */
    private void loadCoupons(String companyId) {
        SendSelectCouponsModel paramModel = new SendSelectCouponsModel();
        paramModel.Source = 0;
        paramModel.AppVer = AppUtils.getVersionName(this);
        // Needs an existing login response; both the user id and the session key come from it.
        paramModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        paramModel.EnterpriseId = companyId;
        //从维修页面进入时按项目类型筛选
        if (fromMaintain != null) {
            paramModel.LeiBie = 1;
            // childTypeIds can be null here if the intent had no "childTypeIdList" extra.
            paramModel.TypeIds = childTypeIds;
        } else {
            paramModel.LeiBie = 0;
        }
        paramModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        // The token supplies the generic list type that the response is parsed into.
        Type type = new CouponListTypeToken2(this).getType();

        CouponApi.getInstance().httptask("SelectCoupons",
                paramModel, this, new CouponListCallback2(this, type), "");
    }

    /**
     * 获取优惠券详情
     */
    private void loadCouponDetails(List<String> couponNos) {
        SendGetCouponDetailsModel paramModel = new SendGetCouponDetailsModel();
        paramModel.Source = 0;
        paramModel.AppVer = AppUtils.getVersionName(this);
        // Sends the same coupon number list that was read from the intent.
        paramModel.CouponNOs = couponNos;
        Type type = new RefreshCouponListTypeToken(this).getType();

        CouponApi.getInstance().httptask("GetCouponDetails",
                paramModel, this, new RefreshCouponCallback(this, type), "");

    }

}
