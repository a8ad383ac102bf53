/*
 * Opens the appointment-time screen for the fragment's enterprise on click and waits for its
 * result.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.AppointTimeActivity;

class AppointTimeClickListener implements android.view.View.OnClickListener
{
    final OrderInfoFragment fragment;
    
    AppointTimeClickListener(OrderInfoFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), AppointTimeActivity.class);
        intent.putExtra("EnterpriseId", fragment.enterpriseId);
        // Request code 1 tells this result apart from codes 0, 2 and 3, which the sibling
        // listeners use.
        fragment.startActivityForResult(intent, 1);
    }
}
