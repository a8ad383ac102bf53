/*
 * Receives a location result; the map callbacks and LocationDispatcher implement it.
 */
package com.alnevex.rent.lovecar.mapmanager;

public interface LocationCallback {
	void onLocated(MyLocation location);
}
