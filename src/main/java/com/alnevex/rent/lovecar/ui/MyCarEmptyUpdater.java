/*
 * Runnable posted when the vehicle-list reply is null. It shows the add-car prompt on the UI
 * thread.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

class MyCarEmptyUpdater implements Runnable {

    final MyCarVehiclesCallback owner;

    MyCarEmptyUpdater(MyCarVehiclesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.addCarText.setVisibility(View.VISIBLE);
    }

}
