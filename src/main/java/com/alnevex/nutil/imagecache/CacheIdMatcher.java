/*
 * Keyed collection of cached image records; its match test compares a record's ID, the Base64 form
 * of the image URL, with the key.
 */
package com.alnevex.nutil.imagecache;

import com.alnevex.nutil.base.KeyedCollection;

class CacheIdMatcher extends KeyedCollection<ImageCacheModel, String> {
	final ImageCache owner;

	CacheIdMatcher(ImageCache owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected boolean matches(ImageCacheModel value, String key) {
		return matchesId(value, key);
	}

	protected boolean matchesId(ImageCacheModel m, String k) {
		return m.ID.equals(k);
	}

}
