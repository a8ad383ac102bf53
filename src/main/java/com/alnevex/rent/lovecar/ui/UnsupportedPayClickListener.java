/*
 * Used for payment options that are not offered: the click shows a message asking the user to pay
 * offline. Closing that message finishes the payment screen through UnsupportedPayDialogListener.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.dialog.DialogManager;

class UnsupportedPayClickListener implements View.OnClickListener {

    final OrderPayActivity activity;

    UnsupportedPayClickListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogManager.getInstance().showMessage("提示", "暂无该功能，请线下支付",
                true, new UnsupportedPayDialogListener(this), activity, "确定");
    }
}
