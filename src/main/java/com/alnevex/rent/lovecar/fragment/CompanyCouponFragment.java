/*
 * Coupon list for one enterprise, shown inside CompanyInfoActivity. Once the activity exists, it
 * requests EnterpriseCoupons through CouponApi, passing the enterprise id and the logged-in user's
 * id and session key. CouponListCallback receives the reply. Adapter taps arrive through
 * CouponFetchCallback, and confirmReceive asks the user before CouponFetchAction fetches a coupon.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.comm.AppUtils;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.EnterpriseCouponAdapter;
import com.alnevex.rent.lovecar.api.CouponApi;
import com.alnevex.rent.lovecar.http.model.coupon.SendEnterpriseCouponsModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;

import java.lang.reflect.Type;

/**
 * 企业优惠券.
 */
public class CompanyCouponFragment extends Fragment {
    TextView emptyView;
    private ListView listView;
    EnterpriseCouponAdapter adapter;

    /**
     * Button labels for the confirm dialog, in the order confirm, then cancel.
     */
    private String[] dialogButtons = {"确定", "取消"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_coupon, container, false);
        emptyView = (TextView) view.findViewById(R.id.tv_no_company_coupon);
        listView = (ListView) view.findViewById(R.id.lv_company_coupon);
        adapter = new EnterpriseCouponAdapter(listView, this.getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCoupons();
        // Coupon taps in the list reach this fragment through CouponFetchCallback.
        adapter.setListener(new CouponFetchCallback(this));
    }

    final void loadCoupons() {
        SendEnterpriseCouponsModel sendModel = new SendEnterpriseCouponsModel();
        sendModel.Source = 0;
        sendModel.AppVer = AppUtils.getVersionName(this.getActivity());
        // Requires a CompanyInfoActivity host, and takes the user id and session key from the
        // current login.
        sendModel.EnterpriseId = ((CompanyInfoActivity)this.getActivity()).getEnterpriseId();
        sendModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        sendModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;

        // The list type is built up front and passed to CouponListCallback together with the
        // request.
        Type type = new CouponListTypeToken(this).getType();
        CouponApi.getInstance().httptask("EnterpriseCoupons",
                sendModel, (BaseActivity)this.getActivity(), new CouponListCallback(this, type), "");
    }

    /**
     * Only asks for confirmation; the fetch itself runs in CouponFetchAction with this couponId
     * once the user chooses.
     */
    final void confirmReceive(String couponId) {
        DialogManager.getInstance().showChoice("领取优惠券", "确定领取该企业优惠券吗？",
                dialogButtons, false, new CouponFetchAction(this,couponId), (BaseActivity)this.getActivity());
    }
}
