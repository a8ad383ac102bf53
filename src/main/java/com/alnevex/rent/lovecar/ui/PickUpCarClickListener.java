/*
 * Begins picking up the car. The click only shows a confirm dialog built with the activity's
 * dialogButtons; PickUpConfirmListener calls confirmGetCar later.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.dialog.DialogManager;

class PickUpCarClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    PickUpCarClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //弹出确认提示框
        DialogManager.getInstance().showChoice("我要提车", "确定提车吗？",
                activity.dialogButtons, false, new PickUpConfirmListener(this), activity);
    }
}
