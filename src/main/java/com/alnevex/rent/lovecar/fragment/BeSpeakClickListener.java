/*
 * Starts the booking activity from the service type fragment. The intent is tagged with where it
 * came from and carries the current enterprise id.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.ui.BeSpeakMainTainActivity;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;

class BeSpeakClickListener implements View.OnClickListener {
    final ServiceTypeFragment serviceTypeFragment;

    BeSpeakClickListener(ServiceTypeFragment serviceTypeFragment) {
        this.serviceTypeFragment = serviceTypeFragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent(serviceTypeFragment.getActivity(), BeSpeakMainTainActivity.class);
        intent.putExtra("FromServiceTypeActivity", "FromServiceTypeActivity");
        // The cast requires the fragment to be hosted by the company info activity; any other host
        // throws ClassCastException here.
        intent.putExtra("EnterpriseId", ((CompanyInfoActivity) serviceTypeFragment.getActivity()).getEnterpriseId());
        serviceTypeFragment.startActivity(intent);
    }
}
