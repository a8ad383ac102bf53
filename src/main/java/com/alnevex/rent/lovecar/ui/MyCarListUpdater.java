/*
 * Runnable that puts a vehicle list on screen from the UI thread.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import java.util.List;

class MyCarListUpdater implements Runnable {

    final MyCarVehiclesCallback owner;

    private final List list;

    MyCarListUpdater(MyCarVehiclesCallback owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        // A non-empty list hides the add-car prompt and replaces the adapter's items. An empty
        // list only shows the prompt and leaves the adapter untouched.
        if (list.size() > 0) {
            owner.activity.addCarText.setVisibility(View.GONE);
            owner.activity.carAdapter.setItems(list);
        } else {
            owner.activity.addCarText.setVisibility(View.VISIBLE);
        }
    }

}
