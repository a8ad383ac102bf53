/*
 * First step of cancelling an order. The click only shows a confirm dialog built with the
 * activity's dialogButtons; the cancel request is sent later by CancelOrderConfirmListener.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.dialog.DialogManager;

class CancelOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //弹出确认提示框
        DialogManager.getInstance().showChoice("取消订单", "确定取消订单吗？",
                activity.dialogButtons, false, new CancelOrderConfirmListener(this), activity);
    }
}
