/*
 * When run, closes the ongoing-order list's refresh header; the load-more listener posts it after
 * a one-second delay when no page remains.
 */
package com.alnevex.rent.lovecar.fragment;

class OnGoingLoadMoreTask implements Runnable
{
    final OnGoingLoadMoreListener owner;
    
    OnGoingLoadMoreTask(OnGoingLoadMoreListener parent)
    {
        owner = parent;
    }
    
    @Override
    public void run()
    {
        owner.fragment.listView.finishRefresh(owner.fragment.listView, owner.fragment.headerView);
    }
}
