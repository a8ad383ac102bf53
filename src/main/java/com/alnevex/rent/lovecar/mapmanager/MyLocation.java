/*
 * Pairs a raw AMap SDK location with coordinates passed through CoordinateUtils.convertCoordinate.
 * Fixes from the location client keep the raw object. Points from fromLatLonPoint have none, so
 * isValid is false for them and callers that read getAMapLocation skip them.
 */
package com.alnevex.rent.lovecar.mapmanager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.Logger;

public class MyLocation {
	private double longitude;
	private double latitude;
	private AMapLocation location;

	private MyLocation(AMapLocation location) {
		this.location = location;
	}

	public static MyLocation fromAMapLocation(AMapLocation location) {
		MyLocation myLocation = new MyLocation(location);
		// The stored longitude and latitude are the converted values, while the raw ones stay on
		// the AMapLocation.
		LatLng amapLatlng = CoordinateUtils.convertCoordinate(location.getLongitude(), location.getLatitude());
		myLocation.setLongitude(amapLatlng.longitude);
		myLocation.setLatitude(amapLatlng.latitude);
		return myLocation;
	}

	public static MyLocation fromLatLonPoint(LatLonPoint point) {
		MyLocation myLocation = new MyLocation(null);
		LatLng amapLatlng = CoordinateUtils.convertCoordinate(point.getLongitude(), point.getLatitude());
		myLocation.setLongitude(amapLatlng.longitude);
		myLocation.setLatitude(amapLatlng.latitude);
		return myLocation;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public AMapLocation getAMapLocation() {
		return location;
	}

	@Override
	public String toString() {
		return "MyLocation [longitude=" + longitude + ", latitude=" + latitude + ", amLocation=" + location + "]";
	}

	public boolean isValid() {

		if (location != null) {
			// This is stricter than the map callbacks: it requires error code 0 and both
			// coordinates nonzero, while the callbacks accept a fix with either coordinate
			// nonzero.
			if (location.getErrorCode() == 0 && location.getLatitude() != 0 && location.getLongitude() != 0) {
				return true;
			}
			else
			{
                Logger.errorTagged("WTF","定位失败："+location.getErrorCode()+":"+location.getErrorInfo());
			}
		}
		// A missing AMapLocation returns false without logging.
		return false;
	}
}
