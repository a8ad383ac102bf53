/*
 * Shows the loaded ongoing orders on the UI thread. It replaces the adapter's items for page 1 and
 * appends them for later pages, then closes any open refresh header.
 */
package com.alnevex.rent.lovecar.fragment;

class OnGoingOrdersUiTask implements Runnable
{
    final OnGoingOrdersCallback owner;
    
    OnGoingOrdersUiTask(OnGoingOrdersCallback parent)
    {
        owner = parent;
    }
    
    @Override
    public void run()
    {
        if (owner.fragment.PageIndex == 1)
        {
            owner.fragment.adapter.setItems(owner.fragment.orders);
        }
        else
        {
            owner.fragment.adapter.addItems(owner.fragment.orders);
            owner.fragment.adapter.notifyDataSetChanged();
        }

        // When no header is stored, there is nothing to close.
        if (owner.fragment.headerView != null)
            owner.fragment.listView.finishRefresh(owner.fragment.listView, owner.fragment.headerView);
    }
}
