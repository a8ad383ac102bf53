package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.callback.BaseCallback;

// -- helper class: success dialog callback that navigates to main page on pause
class MaintainOrderSuccessListener extends BaseCallback {

    final MaintainOrderCallback parent;

    MaintainOrderSuccessListener(MaintainOrderCallback maintainOrderCallback) {
        this.parent = maintainOrderCallback;
    }

    @Override // BaseCallback start (no-op)
    public void onStart() {
    }

    @Override // BaseCallback pause navigates to main page
    public void onPause() {
        Intent intent = new Intent(this.parent.activity, MainActivity.class);
        // The extra's key and value are both OrderConfirm.
        intent.putExtra("OrderConfirm", "OrderConfirm");
        this.parent.activity.startActivity(intent);
        // Runs after startActivity, so the main page launch is requested before finishAllExcept is
        // called.
        ActivityStack.getInstance().finishAllExcept(null);
    }
}
