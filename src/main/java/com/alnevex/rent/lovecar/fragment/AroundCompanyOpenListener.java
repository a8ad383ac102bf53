/*
 * Opens the company detail activity when a map info window is tapped. It passes the enterprise id
 * and an extra that tells the target screen it was opened from the around fragment.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;

import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;
import com.alnevex.rent.lovecar.ui.infowindow.MapInfoWindowAdapter;

class AroundCompanyOpenListener implements MapInfoWindowAdapter.OnInfoWindowClickListener {
    final AroundFragment aroundFragment;

    AroundCompanyOpenListener(AroundFragment aroundFragment) {
        this.aroundFragment = aroundFragment;
    }

    @Override
    public void onInfoWindowClick(String enterpriseId) {
        Intent intent = new Intent(aroundFragment.getActivity(), CompanyInfoActivity.class);
        intent.putExtra("EnterpriseId", enterpriseId);
        intent.putExtra("FromAroundFragment", "FromAroundFragment");
        aroundFragment.startActivity(intent);
    }
}
