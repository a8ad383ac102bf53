/*
 * Lists the signed-in user's orders waiting for confirmation, five per page from the
 * "UnConfirmOrders" endpoint, in a pull-to-refresh list. onCreateView binds an OrderListAdapter to
 * the list, and onActivityCreated attaches pull-down, pull-up and item listeners that hold this
 * fragment. The list reloads from page 1 on every resume and whenever the fragment is shown again
 * after being hidden. The paging fields are public and the order buffer package-visible, so the
 * listener and callback classes in this package share this state.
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
import com.alnevex.rent.lovecar.http.model.order.ResponseUnConfirmOrders;
import com.alnevex.rent.lovecar.http.model.order.SendUnConfirmOrdersModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmFragment extends Fragment {
    PullToRefreshListView listView;
    OrderListAdapter adapter;
    public int PageIndex = 1;
    public int PageSize = 5;
    public int TotalRecord = 0;
    ListHeaderView headerView = null;
    /**
     * Package-visible buffer of orders; nothing in this class reads or fills it, so that is left
     * to classes in this package holding the fragment.
     */
    List<ResponseOrder> orders = new ArrayList<ResponseOrder>();
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_confirm,container,false);
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_order_confirm);
        adapter = new OrderListAdapter(listView, getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
         initListeners();
    }
    //加载待确认的数据
    final void loadUnconfirmedOrders(){
        SendUnConfirmOrdersModel orderUrl = new SendUnConfirmOrdersModel();
        orderUrl.Source = 0;
        orderUrl.AppVer = AppUtils.getVersionName(getActivity());
        // Session key and user id are read from the current login response, so a login must exist
        // before any load.
        orderUrl.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        orderUrl.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        orderUrl.PageIndex= PageIndex;
        // PageIndex and PageSize are copied into the request now, so later changes affect only the
        // next request.
        orderUrl.PageSize = PageSize;
        //得到待确认订单列表
        OrderApi.getInstance().httptask("UnConfirmOrders", orderUrl,
                (BaseActivity) getActivity(), new OrderConfirmCallback(this, ResponseUnConfirmOrders.class), "");

    }

    /**
     * Called from onActivityCreated, once onCreateView has assigned listView and adapter.
     */
    private void initListeners() {
        listView.setOnPullDownUpdateTask(new OrderConfirmRefreshListener(this));
        listView.setOnPullUpUpdateTask(new OrderConfirmLoadMoreListener(this));
        adapter.setListener(new OrderConfirmItemListener(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible again reloads from page 1, as onResume does, so the rows shown are not
        // appended a second time.
        if (!hidden){
            // Only the page is reset here. PageSize keeps its current value, which onResume sets
            // back to 5.
            PageIndex = 1;
            loadUnconfirmedOrders();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // onHiddenChanged does not fire on a plain resume, so this covers returning to the
        // activity while the fragment is already shown. Both paths start from page 1.
        PageIndex = 1;
        PageSize = 5;
        loadUnconfirmedOrders();
        super.onResume();
    }
}
