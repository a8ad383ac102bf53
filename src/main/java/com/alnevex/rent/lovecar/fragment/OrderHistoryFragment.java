/*
 * Shows the user's history orders in a pull-to-refresh list, fetched page by page through the
 * "HistoryOrders" request. requestHistoryOrders builds the request from the login session and the
 * PageIndex and PageSize fields. It hands the reply to an OrderHistoryCallback built with this
 * fragment. The pull-down, pull-up and item listeners also receive this fragment, so the paging
 * fields, the adapter and the orders list are state shared with those classes. onResume and
 * onHiddenChanged both reset to page 1 and reload.
 */
package com.alnevex.rent.lovecar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.OrderListAdapter;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.ResponseHistoryOrders;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.http.model.order.SendHistoryOrdersModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单
 */
public class OrderHistoryFragment extends Fragment {

    /**
     * Paging starts at 1 with five rows per request. The fields are public so the callback and
     * listener classes can reach them.
     */
    public int PageIndex = 1;
    public int PageSize = 5;
    public int TotalRecord = 0;
    ListHeaderView headerView = null;
    PullToRefreshListView listView;
    OrderListAdapter adapter;
    List<ResponseOrder> orders = new ArrayList<ResponseOrder>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);

        listView = (PullToRefreshListView) view.findViewById(R.id.lv_order_history);
        adapter = new OrderListAdapter(listView, getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();
    }

    /**
     * SessionKey and UserId come from LoginManager's login response, so a user must be logged in.
     * With PageIndex 2 and PageSize 5, the request asks for the second block of five orders.
     */
    final void requestHistoryOrders() {
        SendHistoryOrdersModel send = new SendHistoryOrdersModel();
        send.Source = 0;
        send.AppVer = AppUtils.getVersionName(getActivity());
        send.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        send.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        send.PageIndex = PageIndex;
        send.PageSize = PageSize;
        OrderApi.getInstance().httptask("HistoryOrders", send, (BaseActivity) getActivity(),
                new OrderHistoryCallback(this, ResponseHistoryOrders.class), "");
    }

    /**
     * Runs from onActivityCreated, after onCreateView has set listView and adapter, which both get
     * listeners here.
     */
    private void initListeners() {
        listView.setOnPullDownUpdateTask(new OrderHistoryRefreshListener(this));
        listView.setOnPullUpUpdateTask(new OrderHistoryLoadMoreListener(this));
        adapter.setListener(new OrderHistoryItemListener(this));
    }

    /**
     * Fires when OrderFragment shows this tab again after hiding it. It reloads from page 1, so
     * the rows shown are not appended a second time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            PageIndex = 1;
            requestHistoryOrders();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // PageSize is reset here as well as PageIndex, whereas onHiddenChanged resets only
        // PageIndex, so only a resume restores five rows per page.
        PageIndex = 1;
        PageSize = 5;
        requestHistoryOrders();
        super.onResume();
    }
}
