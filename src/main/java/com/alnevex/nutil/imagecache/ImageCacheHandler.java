/*
 * Turns message 1 into a processQueue call on the Looper thread that created it; other messages
 * are ignored.
 */
package com.alnevex.nutil.imagecache;

import android.os.Handler;
import android.os.Message;

class ImageCacheHandler extends Handler {

	final ImageCache owner;

	ImageCacheHandler(ImageCache owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.processQueue();
			break;
		}
	}
}
