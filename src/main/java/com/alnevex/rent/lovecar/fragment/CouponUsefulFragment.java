/*
 * Lists the coupons the signed-in user can use, paged six at a time from the "MyCanUseCoupon"
 * endpoint, in a pull-to-refresh list. The view is built in onCreateView, and the three listeners
 * are attached in onActivityCreated, each holding this fragment. onResume restarts paging and
 * sends the request. PageIndex, PageSize and TotalRecord are public and the buffers
 * package-visible, so the listener and callback classes in this package share them with the
 * fragment.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CouponAdapter;
import com.alnevex.rent.lovecar.api.CouponApi;
import com.alnevex.rent.lovecar.http.model.coupon.CouponModel;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseMyCanUseCoupon;
import com.alnevex.rent.lovecar.http.model.coupon.SendMyCanUseCouponModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class CouponUsefulFragment extends Fragment {
    CouponAdapter adapter = null;
    PullToRefreshListView listView;
    Intent intent;
    /**
     * Page sent with the next request; reset to 1 on every resume.
     */
    public int PageIndex = 1;
    public int PageSize = 6;
    public int TotalRecord = 0;
    ListHeaderView headerView = null;
    List<CouponModel> coupons = new ArrayList<CouponModel>();
    ArrayList<String> couponIds = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_useful,container,false);
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_coupon_useful);
        adapter = new CouponAdapter(listView,getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();

    }
    //加载优惠券
    final void loadCoupons(){
        //得到优惠券列表
        SendMyCanUseCouponModel canUseCouponModel = new SendMyCanUseCouponModel();
        canUseCouponModel.Source = 0;
        canUseCouponModel.AppVer = AppUtils.getVersionName(getActivity());
        // Requires a current login response, since the user id and session key are read from it
        // here.
        canUseCouponModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        canUseCouponModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        canUseCouponModel.PageIndex = PageIndex;
        canUseCouponModel.PageSize = PageSize;
        // Unlike the all-coupons tab, null is passed in the activity slot, so no BaseActivity cast
        // is needed. The callback gets this fragment and the ResponseMyCanUseCoupon class.
        CouponApi.getInstance().httptask("MyCanUseCoupon", canUseCouponModel,
                null, new CouponUsefulHttpCallback(this, ResponseMyCanUseCoupon.class), "");
    }

    /**
     * Must follow onCreateView, which assigns listView and adapter.
     */
    private void initListeners() {
        listView.setOnPullDownUpdateTask(new CouponUsefulRefreshListener(CouponUsefulFragment.this));
        listView.setOnPullUpUpdateTask(new CouponUsefulLoadMoreListener(this));
        adapter.setListener(new CouponUsefulItemCallback(this));

    }

    @Override
    public void onResume() {
        // super.onResume runs first here, then paging is reset to page 1 with 6 rows and the first
        // page is requested again.
        super.onResume();
        PageIndex = 1;
        PageSize = 6;
        loadCoupons();
    }
}
