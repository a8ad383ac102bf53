/*
 * Handles the locate click on the around map. It hides the keyboard, then either drops a marker
 * for the fragment's matched company and moves the camera there, or shows a no-match dialog. In
 * both cases the company adapter is cleared afterwards.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.mapmanager.CompanyMarkerHelper;
import com.alnevex.rent.lovecar.mapmanager.CoordinateUtils;

class MapLocateClickListener implements android.view.View.OnClickListener
{
    final AroundFragment fragment;
    
    MapLocateClickListener(AroundFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onClick(View v)
    {
        // getCurrentFocus can return null when no view has focus; any exception here is swallowed
        // so that the map step still runs.
        try
        {
            ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception e)
        {

        }

        if (fragment.companyInfo != null)
        {
            // Lon and Lat pass through convertFromBaidu before use, with longitude as the first
            // argument.
            LatLng point = CoordinateUtils.convertFromBaidu(fragment.companyInfo.Lon, fragment.companyInfo.Lat);
            fragment.marker = CompanyMarkerHelper.getInstance()
                    .addCompanyMarker(fragment.map, fragment.getActivity(), point,
                            fragment.companyInfo.EnterpriseName, fragment.companyInfo.Address,
                            fragment.companyInfo.EnterpriseId, fragment.companyInfo.LeiBie);
            fragment.marker.showInfoWindow();
            // The camera jumps to the point at zoom level 18 without animation, and the marker's
            // info window is already open.
            fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 18f));
        }
        else
        {
            DialogManager.getInstance().showMessage("提示", "无匹配维修企业", false, null,
                            (BaseActivity) fragment.getActivity(), null);
        }
        
        fragment.companyAdapter.clear();
    }
}
