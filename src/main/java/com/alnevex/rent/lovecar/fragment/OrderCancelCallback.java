/*
 * After a successful cancel, reloads the ongoing list from page 1 so the order's new state shows;
 * errors are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.session.OrderActionDialogs;

class OrderCancelCallback implements OrderActionDialogs.OrderActionListener
{
    final OrderItemActionListener owner;
    
    OrderCancelCallback(OrderItemActionListener parent)
    {
        owner = parent;
    }
    
    @Override
    public void onSuccess()
    {
        owner.fragment.PageIndex = 1;
        owner.fragment.requestKeepingOrders();
    }

    @Override
    public void onError(String msg)
    {

    }
}
