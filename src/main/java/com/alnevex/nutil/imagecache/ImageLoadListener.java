package com.alnevex.nutil.imagecache;

import android.graphics.Bitmap;

import com.alnevex.nutil.download.DownloadListener;

/**
 * 本地图像缓存的事件，该类提供了图片缓存及下载时的相应。 实现该类，将提供缓存命中，下载进度等事件通知。
 */
public abstract class ImageLoadListener extends DownloadListener {
	/**
	 * 指定在下载时该事件是否需要缓存
	 */
	private boolean cacheEnabled = true;

	/**
	 * Passed to FileDownloader.setPostMethod before each download.
	 */
	private boolean reloadRequested = false;

	/**
	 * 设置文件已缓存的状态
	 *
	 * @param cacheEnabled
	 */
	public void setCache(boolean cacheEnabled) {
		// Defaults to true. When false, the database row is deleted right after onBitmapReady.
		this.cacheEnabled = cacheEnabled;
	}

	/**
	 * 设置文件重新下载状态
	 *
	 * @param reloadRequested
	 */
	public void setReloadRequested(boolean reloadRequested) {
		this.reloadRequested = reloadRequested;
	}

	public boolean isReloadRequested() {
		return reloadRequested;
	}

	/**
	 * Checked only after onBitmapReady has run.
	 */
	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	/**
	 * 当缓存图片已下载就绪时调用
	 *
	 * @param bmp
	 *            Bitmap
	 * @param path
	 *            图片网址
	 */

	public abstract void onBitmapReady(Bitmap bmp, String path);

	/**
	 * 当缓存图片缩放完毕后调用
	 *
	 * @param zoom
	 *            缩放效果
	 * @param bmp
	 *            Bitmap
	 */
	public void onZoomed(float zoom, Bitmap bmp) {
	}
}
