/*
 * Dialog listener used after a coupon is added: onPause finishes the add-coupon page through the
 * callback's activity, and onStart does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class AddCouponSuccessDialogListener extends BaseCallback {
    final AddCouponCallback outer;

    AddCouponSuccessDialogListener(AddCouponCallback addCouponCallback) {
        super();
        outer = addCouponCallback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        outer.activity.finish();
    }
}
