/*
 * Adds company markers to an AMap, choosing a blue or red icon by state. Each marker gets an
 * InfoWindowModel carrying the company id and state, so handlers can read them back from the
 * marker. The helper is a lazily created singleton whose marker field keeps only the most recently
 * added marker.
 */
package com.alnevex.rent.lovecar.mapmanager;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.ui.model.InfoWindowModel;

public class CompanyMarkerHelper {

    private static CompanyMarkerHelper instance = null;

    private Marker marker;

    /**
     * The instance is created on the first call, without synchronization.
     */
    public static CompanyMarkerHelper getInstance() {
        if (instance == null) {
            instance = new CompanyMarkerHelper();
        }
        return instance;
    }

    /**
     * 添加企业的Marker。
     *
     * @param state 1 时使用蓝色图标，其他值使用红色图标
     */
    public Marker addCompanyMarker(AMap aMap, Context context, LatLng latLng, String title, String detail,
                                   String id, int state) {
        // Any detail that AppUtils.isEmpty reports as empty becomes an empty string before it is
        // used as the snippet.
        if (AppUtils.isEmpty(detail)) {
            detail = "";
        }
        if (state == 1) {
            // An anchor of 0.5, 0.5 puts the icon's centre on the position.
            marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title(title).snippet(detail)
                    .draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_company_blue)));
        } else {
            marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title(title).snippet(detail)
                    .draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_company_red)));
        }
        InfoWindowModel infowindow = new InfoWindowModel();
        infowindow.enterpriseID = id;
        infowindow.Leibie = state;
        marker.setObject(infowindow);
        return marker;
    }
}
