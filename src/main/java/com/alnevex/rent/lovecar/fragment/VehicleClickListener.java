/*
 * Opens the vehicle detail screen when a default vehicle is already set, or the vehicle list
 * screen otherwise; both wait for a result.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.MyCarActivity;
import com.alnevex.rent.lovecar.ui.MyCarDetailActivity;

class VehicleClickListener implements android.view.View.OnClickListener
{
    final OrderInfoFragment fragment;
    
    VehicleClickListener(OrderInfoFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onClick(View v)
    {
        if (fragment.vehicleChosen)
        {
            Intent intent = new Intent(fragment.getActivity(), MyCarDetailActivity.class);
            fragment.startActivityForResult(intent, 0);
        }
        else
        {
            Intent intent = new Intent(fragment.getActivity(), MyCarActivity.class);
            // Code 3 differs from the 0 used above, so the fragment's result handler can tell
            // which screen closed.
            fragment.startActivityForResult(intent, 3);
        }
    }
}
