/*
 * After a successful dialog action, reloads the history order list from page 1 so the changed
 * order shows in its new state; errors are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.session.OrderActionDialogs;

class RefreshAfterResultCallback implements OrderActionDialogs.OrderActionListener
{
    final OrderHistoryItemListener parent;
    
    RefreshAfterResultCallback(OrderHistoryItemListener p)
    {
        parent = p;
    }
    
    @Override
    public void onSuccess()
    {
        parent.fragment.PageIndex = 1;
        parent.fragment.requestHistoryOrders();
    }

    @Override
    public void onError(String msg)
    {

    }
}
