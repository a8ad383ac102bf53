/*
 * Handles a cache hit on its own thread: if the cached file still exists, it delivers the bitmap
 * to the URL's waiting requests and posts message 1 so the queue moves on.
 */
package com.alnevex.nutil.imagecache;

import java.io.File;

class DeliverTask implements Runnable {

	final ImageCache owner;
	private final ImageCacheModel model;
	private final String path;
	private final boolean applyZoom;
	private final float zoom;

	DeliverTask(ImageCache owner, ImageCacheModel model, String path, boolean applyZoom, float zoom) {
		this.owner = owner;
		this.model = model;
		this.path = path;
		this.applyZoom = applyZoom;
		this.zoom = zoom;
	}

	@Override
	public void run() {

		File f = new File(model.ImagePath);
		if (f.exists()) {
			owner.deliverBitmap(model, path, applyZoom, zoom);
			owner.mHandler.sendEmptyMessage(1);
		}
	}

}
