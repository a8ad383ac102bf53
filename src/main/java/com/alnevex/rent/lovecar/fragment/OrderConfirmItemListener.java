/*
 * Routes each order's actions on the unconfirmed tab to OrderActionDialogs, passing the order
 * number. Each action also gets a result listener that resets to page 1 and reloads on success:
 * OrderConfirmGetCarCallback for pickup and OrderConfirmCancelCallback for cancelling.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.rent.lovecar.adapter.OrderListAdapter;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.session.OrderActionDialogs;

class OrderConfirmItemListener implements OrderListAdapter.OrderActionListener {
    final OrderConfirmFragment fragment;

    OrderConfirmItemListener(OrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetCar(ResponseOrder order) {
        // The host activity must be a BaseActivity for this cast to succeed, and the order must be
        // non-null since OrderNO is read directly.
        OrderActionDialogs.getInstance().confirmGetCar((BaseActivity) fragment.getActivity(), order.OrderNO, new OrderConfirmGetCarCallback(this));
    }

    @Override
    public void onCancelOrder(ResponseOrder order) {
        OrderActionDialogs.getInstance().confirmCancel((BaseActivity) fragment.getActivity(), order.OrderNO, new OrderConfirmCancelCallback(this));
    }
}
