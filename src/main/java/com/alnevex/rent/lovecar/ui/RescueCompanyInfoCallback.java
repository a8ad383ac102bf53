/*
 * Shows a chosen company on the rescue map: it converts the company's Lon and Lat with
 * CoordinateUtils.convertFromBaidu and adds a marker with name, address, id and LeiBie. It then
 * opens the marker's info window and centres the camera on it at zoom 18. Long clicks are ignored.
 */
package com.alnevex.rent.lovecar.ui;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.mapmanager.CompanyMarkerHelper;
import com.alnevex.rent.lovecar.mapmanager.CoordinateUtils;

/** 显示企业位置回调 */
class RescueCompanyInfoCallback implements ItemClickListener<CompanyInfoModel> {
	final RescueActivity activity;

	RescueCompanyInfoCallback(RescueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemLongClick(int _rcode, CompanyInfoModel _obj) {
	}
	
	@Override
	public void onItemClick(int _rcode, CompanyInfoModel info) {
		// 显示企业标注
		LatLng p = CoordinateUtils.
				convertFromBaidu(info.Lon, info.Lat);
		// Kept as selectedMarker so a later map touch can hide this info window.
		activity.selectedMarker = CompanyMarkerHelper.getInstance().addCompanyMarker(activity.aMap, activity, p, 
				info.EnterpriseName, info.Address, info.EnterpriseId, info.LeiBie);
		// 显示弹出窗口
		activity.selectedMarker.showInfoWindow();
		// 移到中点
		activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(p, 18));
	}
}
