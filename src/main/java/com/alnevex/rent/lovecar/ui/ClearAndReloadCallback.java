package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

// -- helper class: dialog callback that clears the vehicle list and reloads it
class ClearAndReloadCallback extends BaseCallback {

    final MyCarDeleteResultCallback parent;

    ClearAndReloadCallback(MyCarDeleteResultCallback myCarDeleteResultCallback) {
        this.parent = myCarDeleteResultCallback;
    }

    @Override // BaseCallback start (no-op)
    public void onStart() {
    }

    @Override // BaseCallback pause : clear and reload vehicles
    public void onPause() {
        // The list is emptied before loadVehicles runs. onStart does nothing, so this is the
        // callback's only effect.
        this.parent.activity.carAdapter.clear();
        this.parent.activity.loadVehicles();
    }
}
