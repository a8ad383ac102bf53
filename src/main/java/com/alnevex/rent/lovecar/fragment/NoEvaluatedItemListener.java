package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.rent.lovecar.adapter.OrderListAdapter;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.session.OrderActionDialogs;

/**
 * Opens the pick-up or cancel dialog for a row of the 待评价 tab, like the other three order tabs,
 * and reloads the tab from page 1 after the action succeeds. The host must be a BaseActivity.
 */
class NoEvaluatedItemListener implements OrderListAdapter.OrderActionListener, OrderActionDialogs.OrderActionListener {
    final OrderNoEvaluatedFragment fragment;

    NoEvaluatedItemListener(OrderNoEvaluatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetCar(ResponseOrder order) {
        OrderActionDialogs.getInstance().confirmGetCar((BaseActivity) fragment.getActivity(), order.OrderNO, this);
    }

    @Override
    public void onCancelOrder(ResponseOrder order) {
        OrderActionDialogs.getInstance().confirmCancel((BaseActivity) fragment.getActivity(), order.OrderNO, this);
    }

    @Override
    public void onSuccess() {
        fragment.PageIndex = 1;
        fragment.requestUnCommentOrders();
    }

    @Override
    public void onError(String msg) {
    }
}
