/*
 * Runs on the UI thread to show fetched child project types in the fragment's service adapter, or
 * a short toast when there are none.
 */
package com.alnevex.rent.lovecar.fragment;

import android.widget.Toast;

import java.util.List;

class ChildProjectTypeUiTask implements Runnable
{
    private final List items;
    final ChildProjectTypeCallback owner;
    
    ChildProjectTypeUiTask(ChildProjectTypeCallback parent, List l)
    {
        owner = parent;
        items = l;
    }
    
    @Override
    public void run()
    {
        // Null and empty lists take the same path, and the adapter keeps its previous items.
        if (items != null && items.size() > 0)
        {
            owner.fragment.serviceAdapter.setItems(items);
            owner.fragment.serviceAdapter.notifyDataSetChanged();
        }
        else
        {
            Toast.makeText(owner.fragment.getActivity(), "该企业暂没开放您所选项目", Toast.LENGTH_SHORT).show();
        }
    }
}
