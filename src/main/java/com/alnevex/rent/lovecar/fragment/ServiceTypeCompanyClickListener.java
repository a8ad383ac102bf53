/*
 * Switches the host company info activity to its first tab, after first marking the selection as
 * coming from the service type view. The host must be that activity for both casts to work.
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;

class ServiceTypeCompanyClickListener implements View.OnClickListener {
    final ServiceTypeFragment serviceTypeFragment;

    ServiceTypeCompanyClickListener(ServiceTypeFragment serviceTypeFragment) {
        this.serviceTypeFragment = serviceTypeFragment;
    }

    public void onClick(View v) {
        ((CompanyInfoActivity) serviceTypeFragment.getActivity()).setSelectedType("FromServiceType");
        ((CompanyInfoActivity) serviceTypeFragment.getActivity()).showTab(0);
    }
}
