package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

/**
 * Loads the next page of ongoing orders while one remains.
 */
class OnGoingLoadMoreListener implements ListLoadMoreListener
{
    final OrderOnGoingFragment fragment;
    
    OnGoingLoadMoreListener(OrderOnGoingFragment f)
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
    public void onLoadMore(RefreshableListView source, ListHeaderView header)
    {
        fragment.headerView = header;
        // The page count rounds up. For example, 25 records with a page size of 10
        // give (25+9)/10 = 3 pages.
        if (fragment.PageIndex < (fragment.TotalRecord + fragment.PageSize - 1) / fragment.PageSize)
        {
            fragment.PageIndex++;
            fragment.requestKeepingOrders();
        }
        else
        {
            // No further page: just close the loading view after a moment
            if (fragment.headerView != null)
            {
                // Posting to the list view runs the close on the UI thread.
                fragment.listView.postDelayed(new OnGoingLoadMoreTask(this), 1000);
            }
        }
    }
}
