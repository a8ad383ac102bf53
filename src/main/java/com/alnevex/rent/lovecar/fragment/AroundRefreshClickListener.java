/*
 * Reloads companies on the around fragment when its refresh view is clicked, passing true where
 * pull-refresh and load-more pass false.
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

class AroundRefreshClickListener implements View.OnClickListener {
    final AroundFragment aroundFragment;

    AroundRefreshClickListener(AroundFragment aroundFragment) {
        this.aroundFragment = aroundFragment;
    }

    public void onClick(View v) {
        aroundFragment.loadEnterprises(true);
    }
}
