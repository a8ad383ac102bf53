/*
 * Routes the order list's item buttons to confirmation dialogs. Picking up a car goes through
 * confirmGetCar, with a callback that returns to the main screen; cancelling goes through
 * confirmCancel, with a callback that reloads the list.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.rent.lovecar.adapter.OrderListAdapter;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.session.OrderActionDialogs;

class OrderItemActionListener implements OrderListAdapter.OrderActionListener
{
    final OrderOnGoingFragment fragment;
    
    OrderItemActionListener(OrderOnGoingFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onGetCar(ResponseOrder order)
    {
        // Only the order number is passed, so the dialog flow works from that id alone.
        OrderActionDialogs.getInstance().confirmGetCar((BaseActivity) fragment.getActivity(), order.OrderNO,
                new OrderPayCallback(this));
    }
    
    @Override
    public void onCancelOrder(ResponseOrder order)
    {
        OrderActionDialogs.getInstance().confirmCancel((BaseActivity) fragment.getActivity(), order.OrderNO,
                new OrderCancelCallback(this));
    }
}
