/*
 * Keyed collection of pending image requests; its match test compares a request's URL with the
 * key, grouping callers waiting on one URL.
 */
package com.alnevex.nutil.imagecache;

import com.alnevex.nutil.base.KeyedCollection;

class RequestPathMatcher extends KeyedCollection<ImageCache.ImageRequest, String> {

	final ImageCache owner;

	RequestPathMatcher(ImageCache owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected boolean matches(ImageCache.ImageRequest value, String key) {
		return matchesPath(value, key);
	}

	protected boolean matchesPath(ImageCache.ImageRequest m, String k) {
		return m.path.equals(k);
	}

}
