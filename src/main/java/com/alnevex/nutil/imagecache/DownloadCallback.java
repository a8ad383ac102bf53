/*
 * Relays download events for one image URL to the caller's listener and keeps ImageCache's
 * bookkeeping. onStart raises activeCount; onError and onComplete lower it and post message 1 so
 * another queued request can start. A complete download, where content and output lengths match,
 * is stored in ImageCacheDb and cacheById and then delivered to every request waiting on the URL.
 */
package com.alnevex.nutil.imagecache;

import android.util.Log;

import com.alnevex.nutil.download.DownloadListener;

class DownloadCallback extends DownloadListener {
	private final ImageLoadListener listener;
	private final String path;
	private final String id;
	private final float zoom;
	private final boolean applyZoom;
	final ImageCache owner;


	DownloadCallback(ImageCache owner, ImageLoadListener listener, String path, String id, float zoom, boolean applyZoom) {
		this.owner = owner;
		this.listener = listener;
		this.path = path;
		this.id = id;
		this.zoom = zoom;
		this.applyZoom = applyZoom;
	}

	@Override
	public void onProgress(int percent) {
		if (listener != null)
			listener.onProgress(percent);
	}

	@Override
	public void onError(String path, String error) {
		if (listener != null)
			listener.onError(path, error);
		owner.activeCount--;

		synchronized (owner.mLock) {

			owner.requestsByPath.removeByKey(this.path);

		}

		owner.mHandler.sendEmptyMessage(1);
	}

	@Override
	public void onStart(String path, String etag) {
		owner.activeCount++;
		if (listener != null)
			listener.onStart(path, etag);
	}

	@Override
	public void onComplete(String path, String localPath, long contentLength, long outputLength) {
		// On a length mismatch the URL's waiting requests are dropped without any listener call,
		// so a later loadImage for it starts a fresh download.
		if (contentLength == outputLength) {
			// create entry in db and cache
			ImageCacheModel model = new ImageCacheModel();
			model.ID = id;
			model.ImagePath = localPath;
			model.Zoom = zoom;

			ImageCacheDb.getInstance(owner.mContext).insert(model);
			owner.cacheById.add(model);

			owner.deliverBitmap(model, this.path, applyZoom, zoom);

			Log.e("t", path);
		} else {
			Log.e("Tag", "文件大小不一致");
			synchronized (owner.mLock) {

				owner.requestsByPath.removeByKey(this.path);

			}
		}

		owner.activeCount--;
		owner.mHandler.sendEmptyMessage(1);
	}
}
