package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

/**
 * Loads the next page of unevaluated orders while one remains.
 */
class NoEvaluatedLoadMoreListener implements ListLoadMoreListener
{
    final OrderNoEvaluatedFragment fragment;
    
    NoEvaluatedLoadMoreListener(OrderNoEvaluatedFragment f)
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
        // Integer division gives the page count. For example, 25 records with a page size of 10
        // give 25/10+1 = 3 pages.
        if (fragment.PageIndex < fragment.TotalRecord / fragment.PageSize + 1)
        {
            fragment.PageIndex++;
            fragment.requestUnCommentOrders();
        }
        else
        {
            // No further page: just close the loading view after a moment
            if (fragment.headerView != null)
            {
                // Posting to the list view runs the close on the UI thread.
                fragment.listView.postDelayed(new NoEvaluatedLoadMoreTask(this), 1000);
            }
        }
    }
}
