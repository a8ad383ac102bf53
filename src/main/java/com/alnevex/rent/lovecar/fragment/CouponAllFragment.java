/*
 * Shows the signed-in user's full coupon list in a pull-to-refresh list, fetched one page at a
 * time from the "MyAllCoupons" endpoint. onCreateView binds a CouponAdapter to the list.
 * onActivityCreated attaches the pull-down, pull-up and item listeners, each built around this
 * fragment. onResume resets paging and sends the request. The paging fields are public and the
 * buffers package-visible, so the listener and callback classes in this package can read and
 * change this state between requests.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevex.nutil.base.BaseActivity;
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

public class CouponAllFragment extends Fragment {
    CouponAdapter adapter = null;
    PullToRefreshListView listView;
    Intent intent;
    /**
     * Page number sent with the next request. onResume resets it to 1; any holder of this fragment
     * may change it before calling loadCoupons.
     */
    public int PageIndex = 1;
    public int PageSize = 6;
    public int TotalRecord = 0;
    ListHeaderView headerView = null;
    List<CouponModel> coupons = new ArrayList<CouponModel>();
    ArrayList<String> couponIds = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_all,container,false);
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_coupon_all);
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
        // User id and session key come from the current login response, so a login must exist
        // before loading. PageIndex and PageSize are copied at call time.
        canUseCouponModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        canUseCouponModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        canUseCouponModel.PageIndex = PageIndex;
        canUseCouponModel.PageSize = PageSize;
        // getActivity() is cast to BaseActivity, so the host must be one or the cast throws. The
        // callback receives this fragment and the ResponseMyCanUseCoupon class.
        CouponApi.getInstance().httptask("MyAllCoupons", canUseCouponModel,
                (BaseActivity) getActivity(), new CouponListCallback2(this, ResponseMyCanUseCoupon.class), "");
    }

    /**
     * Runs from onActivityCreated, after onCreateView has set listView and adapter; any earlier
     * and both would still be null.
     */
    private void initListeners() {
        listView.setOnPullDownUpdateTask(new CouponRefreshListener(CouponAllFragment.this));

        listView.setOnPullUpUpdateTask(new CouponLoadMoreListener(this));
        adapter.setListener(new CouponAllCallback(this));

    }

    @Override
    public void onResume() {
        // Each resume starts again from page 1 with 6 rows, so coming back to the screen reloads
        // the first page instead of continuing from the last one loaded.
        PageIndex = 1;
        PageSize = 6;
        loadCoupons();
        super.onResume();
    }
}
