/*
 * When run, closes the refresh header stored on the listener's fragment, for example after a
 * postDelayed call.
 */
package com.alnevex.rent.lovecar.fragment;

class NoEvaluatedLoadMoreTask implements Runnable
{
    final NoEvaluatedLoadMoreListener owner;
    
    NoEvaluatedLoadMoreTask(NoEvaluatedLoadMoreListener parent)
    {
        owner = parent;
    }
    
    @Override
    public void run()
    {
        owner.fragment.listView.finishRefresh(owner.fragment.listView, owner.fragment.headerView);
    }
}
