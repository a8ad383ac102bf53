/*
 * Back button handler for the addresses page; a click only finishes the activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
* 返回按钮事件监听器
*/
class AddressesBackListener implements View.OnClickListener {

    final AddressesActivity activity;

    AddressesBackListener(AddressesActivity addressesActivity) {
        activity = addressesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
