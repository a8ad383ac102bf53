/*
 * On pull-to-refresh of the ongoing-order list, stores the header, returns to page 1 and requests
 * the orders again; the reset and pulling states need no action.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListRefreshListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class OnGoingRefreshListener implements ListRefreshListener
{
    final OrderOnGoingFragment fragment;
    
    OnGoingRefreshListener(OrderOnGoingFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onReset(RefreshableListView source, ListHeaderView header)
    {

    }

    @Override
    public void onPulling(RefreshableListView source, ListHeaderView header)
    {

    }

    @Override
    public void onRefresh(RefreshableListView source, ListHeaderView header)
    {
        fragment.headerView = header;
        // Setting PageIndex to 1 makes the UI task replace the list rather than append to it.
        fragment.PageIndex = 1;
        fragment.requestKeepingOrders();
    }
}
