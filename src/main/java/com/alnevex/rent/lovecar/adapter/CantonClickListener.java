/*
 * Handles a tap on one canton row by passing that row's canton and position to the owning
 * CantonListAdapter's select listener, if one is set.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

class CantonClickListener implements View.OnClickListener {

    final CantonListAdapter adapter;
    private final ResponseAllCantons canton;
    private final int           position;

    CantonClickListener (CantonListAdapter adapter, ResponseAllCantons t, int arg0) {
        this.adapter = adapter;
        this.canton = t;
        this.position = arg0;
    }

    @Override
    public void onClick (View v) {
        // Rows whose Canton_Code is "-1" ignore taps, so no callback fires for them even when a
        // listener is set.
        if (!"-1".equals (canton.Canton_Code)) {
            if (adapter.selectListener != null) {
                adapter.selectListener.onSelect (canton, position);
            }
        }
    }
}
