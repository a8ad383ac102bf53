/*
 * Success-dialog callback for a newly submitted maintenance order. onPause starts MainActivity
 * with an OrderConfirm marker extra, then calls ActivityStack's finishAllExcept with null. onStart
 * does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.callback.BaseCallback;

class ConfirmSuccessListener extends BaseCallback {

    final UpKeepOrderCallback callback;

    ConfirmSuccessListener(UpKeepOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        Intent intent = new Intent(callback.activity, MainActivity.class);
        intent.putExtra("OrderConfirm", "OrderConfirm");
        callback.activity.startActivity(intent);
        ActivityStack.getInstance().finishAllExcept(null);
    }

}
