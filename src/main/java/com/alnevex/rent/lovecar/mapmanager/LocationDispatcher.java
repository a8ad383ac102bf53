/*
 * Wraps a caller's callback so that each fix first updates LocationCache and then reaches the
 * caller. A null callback only updates the cache.
 */
package com.alnevex.rent.lovecar.mapmanager;

class LocationDispatcher implements LocationCallback {
	final LocationService owner;
	private final LocationCallback callback;

	LocationDispatcher(LocationService owner, LocationCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onLocated(MyLocation location) {

		LocationCache.setCachedLocation(location);

		if (callback != null) {
			callback.onLocated(location);
		}
	}
}
