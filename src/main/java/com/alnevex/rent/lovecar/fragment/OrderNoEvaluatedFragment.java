/*
 * Lists the user's orders that await a comment in a pull-to-refresh list, fetched through the
 * "UnCommentOrders" request. requestUnCommentOrders builds each page request from the login
 * session and the paging fields. It passes the reply to an UnCommentOrdersCallback built with this
 * fragment. The refresh, load-more and item listeners get the same reference, so the public paging
 * fields, the adapter and orders are shared with them. Becoming visible again or resuming restarts
 * from page 1.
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
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.http.model.order.ResponseUnCommentOrders;
import com.alnevex.rent.lovecar.http.model.order.SendUnCommentOrdersModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;
import java.util.List;

//待评价
public class OrderNoEvaluatedFragment extends Fragment {
    /**
     * One-based page number and rows per page; TotalRecord has no initial value here, so it starts
     * at 0.
     */
    public int PageIndex = 1;
    public int PageSize = 5;
    public int TotalRecord;
    ListHeaderView headerView = null;
    PullToRefreshListView listView;
    OrderListAdapter adapter;
    List<ResponseOrder> orders = new ArrayList<ResponseOrder>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_no_evaluated, container, false);

        listView = (PullToRefreshListView) view.findViewById(R.id.lv_order_no_evaluated);
        adapter = new OrderListAdapter(listView, getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();
    }

    /**
     * Reads the session key and user id from LoginManager, so a user must be logged in. The page
     * sent is PageIndex, so PageIndex 3 with PageSize 5 asks for rows 11 to 15.
     */
    final void requestUnCommentOrders() {
        SendUnCommentOrdersModel send = new SendUnCommentOrdersModel();
        send.Source = 0;
        send.AppVer = AppUtils.getVersionName(getActivity());
        send.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        send.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        send.PageIndex = PageIndex;
        send.PageSize = PageSize;
        OrderApi.getInstance().httptask("UnCommentOrders", send, (BaseActivity) getActivity(),
                new UnCommentOrdersCallback(this, ResponseUnCommentOrders.class), "");
    }

    /**
     * Runs from onActivityCreated, after onCreateView has set listView and adapter, so neither is
     * null here.
     */
    private void initListeners() {
        listView.setOnPullDownUpdateTask(new NoEvaluatedRefreshListener(this));
        listView.setOnPullUpUpdateTask(new NoEvaluatedLoadMoreListener(this));
        adapter.setListener(new NoEvaluatedItemListener(this));
    }

    /**
     * Fires when OrderFragment shows this tab again. It reloads from page 1, so the rows shown are
     * not appended a second time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            PageIndex = 1;
            requestUnCommentOrders();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Both paging values are reset before the reload; onHiddenChanged leaves PageSize as it
        // is.
        PageIndex = 1;
        PageSize = 5;
        requestUnCommentOrders();
        super.onResume();
    }
}
