/*
 * After a successful dialog action, starts the main activity with the FromOrderDetail marker and
 * finishes the host activity; errors do nothing.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.rent.lovecar.session.OrderActionDialogs;
import com.alnevex.rent.lovecar.ui.MainActivity;

class MainBackCallback implements OrderActionDialogs.OrderActionListener
{
    final OrderHistoryItemListener parent;
    
    MainBackCallback(OrderHistoryItemListener p)
    {
        parent = p;
    }
    
    @Override
    public void onSuccess()
    {
        Intent intent = new Intent((BaseActivity) parent.fragment.getActivity(), MainActivity.class);
        intent.putExtra("FromOrderDetail", "FromOrderDetail");
        parent.fragment.startActivity(intent);
        // Finishing after starting the intent removes the current screen from the back stack, so
        // pressing back does not return to it.
        parent.fragment.getActivity().finish();
    }

    @Override
    public void onError(String msg)
    {

    }
}
