/*
 * Static helpers for map coordinates and installed apps: a hand-coded coordinate offset, an
 * SDK-based conversion from Baidu coordinates, and a package lookup.
 */
package com.alnevex.rent.lovecar.mapmanager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public class CoordinateUtils {
	/**
	 * 对经纬度做坐标偏移转换
	 */
	public static LatLng convertCoordinate(double lng, double lat) {
		// Both coordinate helpers take longitude first but return LatLng(latitude, longitude). For
		// input (0, 0), z is 0 and theta is 0.000003, so the result is latitude 0.006 and
		// longitude 0.0065.
		double x = lng, y = lat;
		// 52.35987755982988 = 3000 * PI / 180
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
		double[] val = new double[2];
		val[0] = z * Math.cos(theta) + 0.0065;
		val[1] = z * Math.sin(theta) + 0.006;
		return new LatLng(val[1], val[0]);
	}

	public static LatLng convertFromBaidu(double lng, double lat) {
		LatLng mSourceLatLng = new LatLng(lat, lng);
		CoordinateConverter Converter = new CoordinateConverter();
		Converter.from(CoordinateConverter.CoordType.BAIDU);
		Converter.coord(mSourceLatLng);
		return Converter.convert();
	}
	
	/**
	 * 判断某个app是否安装
	 */
	public static boolean isPackageInstalled(Context context, String str) {
		boolean flag = false;
		PackageManager packageManager = context.getPackageManager();
		// A linear scan that returns false when the list is null or when no package name matches
		// exactly.
		List<PackageInfo> list = packageManager.getInstalledPackages(0);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				PackageInfo pi = list.get(i);
				if (pi.packageName.equals(str)) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
}
