/*
 * Each click flips the fragment's report flag and shows the matching checked or unchecked text, so
 * the flag and its label stay in step.
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

import com.alnevex.rent.lovecar.R;

class CheckboxToggleListener implements android.view.View.OnClickListener
{
    final OrderInfoFragment fragment;
    
    CheckboxToggleListener(OrderInfoFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onClick(View v)
    {
        // The flag is later sent as the IsNeedReport extra by the order confirm listener.
        if(fragment.reportChosen)
        {
            fragment.reportChosen = false;
            fragment.needReportText.setText(fragment.getActivity().getResources().getString(R.string.radio_uncheck));
        } else
        {
            fragment.reportChosen = true;
            fragment.needReportText.setText(fragment.getActivity().getResources().getString(R.string.radio_check));
        }            
    }
}
