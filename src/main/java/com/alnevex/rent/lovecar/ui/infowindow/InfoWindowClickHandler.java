/*
 * Forwards a click on the info window to the adapter's listener, if set, with the enterprise ID of
 * the most recently rendered marker.
 */
package com.alnevex.rent.lovecar.ui.infowindow;

import android.view.View;

class InfoWindowClickHandler implements View.OnClickListener {
    final MapInfoWindowAdapter adapter;

    InfoWindowClickHandler(MapInfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener !=null){
            // A null enterpriseID arrives as the text "null".
            adapter.clickListener.onInfoWindowClick(adapter.infoWindowModel.enterpriseID+"");
        }
    }
}
