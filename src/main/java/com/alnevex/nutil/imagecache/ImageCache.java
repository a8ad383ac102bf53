/*
 * Serves images by URL from a local file cache and downloads the ones that are missing. loadImage
 * queues a request and posts message 1; ImageCacheHandler then calls processQueue, which takes one
 * request per message. Requests are grouped by URL in requestsByPath, so one download or cache
 * read answers every caller for that URL through deliverBitmap. cacheById mirrors the ImageCacheDb
 * rows, keyed by the Base64 of the URL, and each finished download or delivery posts message 1
 * again.
 */
package com.alnevex.nutil.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;

import com.alnevex.nutil.BitmapUtil;
import com.alnevex.nutil.base.KeyedCollection;
import com.alnevex.nutil.comm.Base64Utils;
import com.alnevex.nutil.download.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 一个ImageCache的实例，将为您提供本地图片缓存功能。
 * 调用loadImage方法，从服务器提取图片文件。下载文件时提供进度显示及完成通知。下载后的Bitmap对象传递给您指定的回调函数中。
 *
 * 缓存的图片文件存在于“GciCache”子目录下，根据网络地址进行编码，以便能够快速地相互对照。
 * 数据库中保存了网址的编码，图片存储路径等相关信息。
 *
 */
public class ImageCache {

    public class ImageRequest {
        public String path;
        public boolean applyZoom;
        public float zoom;
        public ImageLoadListener callback;
    }

    private static ImageCache instance = null;
    Context mContext = null;
    /**
     * processQueue stops only when activeCount exceeds this, so at 20 active another request is
     * still started.
     */
    private int maxConcurrent = 20;
    /**
     * Counts downloads between onStart and onError or onComplete in DownloadCallback; cache hits
     * are not counted.
     */
    int activeCount = 0;
    private LinkedList<ImageRequest> pendingRequests = new LinkedList<ImageRequest>();
    /**
     * Lock held around requestsByPath changes and cache-entry removal; pendingRequests is locked
     * on itself instead.
     */
    Object mLock = new Object();
    KeyedCollection<ImageCacheModel, String> cacheById;
    KeyedCollection<ImageRequest, String> requestsByPath;
    Handler mHandler;

    /**
     * mContext is not set here; getInstance sets it right after construction, and downloadImage
     * needs it.
     */
    public ImageCache(Context context) {
        cacheById = new CacheIdMatcher(this);
        requestsByPath = new RequestPathMatcher(this);
        mHandler = new ImageCacheHandler(this);
        // 读取缓存项目
        List<ImageCacheModel> cacheList = ImageCacheDb.getInstance(context)
                .query(null);
        cacheById.addAll(cacheList);
    }

    public static ImageCache getInstance(Context context) {
        // Creates the shared instance once; every call then switches its context to the
        // application context of the one passed.
        if (instance == null)
            instance = new ImageCache(context);
        instance.setContext(context);
        return instance;

    }

    public void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 从服务器读取图片。
     *
     * @param path
     *            网址地址
     * @param listener
     *            任何对本地缓存工作的监听方法提供了进度显示。
     */
    public void loadImage(String path, ImageLoadListener listener) {
        loadImage(path, false, 1f, listener);
    }

    /**
     * 从服务器读取图片。
     *
     * @param path
     *            网址地址
     * @param applyZoom
     *            是否进行缩放
     * @param zoom
     *            缩放倍数
     * @param listener
     *            任何对本地缓存工作的监听方法提供了进度显示。
     */
    public void loadImage(String path, boolean applyZoom, float zoom,
                          ImageLoadListener listener) {
        ImageRequest req = new ImageRequest();
        req.callback = listener;
        req.applyZoom = applyZoom;
        req.path = path;
        req.zoom = zoom;
        synchronized (pendingRequests) {
            pendingRequests.add(req);
        }
        // 加入队列
        mHandler.sendEmptyMessage(1);
    }

    final void processQueue() {
        // An over-limit request stays queued, and the next message 1, sent when a download ends,
        // tries again.
        if (activeCount > maxConcurrent)
            return;
        if (pendingRequests.size() > 0) {
            try {
                ImageRequest req = null;
                synchronized (pendingRequests) {
                    req = pendingRequests.removeFirst();
                }
                if (req != null) {

                    // 加载图片
                    synchronized (mLock) {
                        ImageRequest pendingRequest = requestsByPath
                                .findByKey(req.path);
                        // Only the first request for a URL starts work; later ones just join
                        // requestsByPath and are answered by the same deliverBitmap pass.
                        if (pendingRequest == null) {
                            requestsByPath.add(req);
                            downloadImage(req.path, req.applyZoom, req.zoom,
                                    req.callback);
                        } else {
                            requestsByPath.add(req);
                        }
                    }

                }
            } catch (Exception e) {

            }
        }
    }

    private void downloadImage(final String path, final boolean applyZoom,
                               final float zoom, final ImageLoadListener listener) {

        try {

            // The key is the Base64 of the URL's default-charset bytes and also names the file
            // under GciCache/.
            String id = Base64Utils.encode(path.getBytes());
            ImageCacheModel cache = cacheById.findByKey(id);
            if (cache != null) {
                File f = new File(cache.ImagePath);
                if (f.exists()) {
                    deliverAsync(path, cache, applyZoom, zoom, listener);
                    return;
                } else {
                    // File does not exist, remove the cache entry
                    synchronized (mLock) {
                        // A row whose file has vanished is dropped from memory and the database,
                        // and the URL is then downloaded again.
                        cacheById.removeByKey(id);
                        ImageCacheDb.getInstance(mContext).deleteByKey(id);
                    }
                }
            }

            // 地址中没有扩展名时在此抛出异常
            path.substring(path.lastIndexOf('.'));

            // Reached only if the path has a '.' somewhere; for "abc", lastIndexOf gives -1,
            // substring(-1) throws, and the catch drops the URL's waiting requests.
            FileDownloader dl = new FileDownloader(path,"GciCache/"+id, mContext);
            if (listener != null) {
                dl.setPostMethod(listener.isReloadRequested());
            }
            dl.start2(new DownloadCallback(this, listener, path, id, zoom,
                    applyZoom));
        } catch (Exception e) {
            // 加载失败时移除该地址的等待请求，以便之后的加载重新开始
            synchronized (mLock) {
                requestsByPath.removeByKey(path);
            }
        }
    }

    private void deliverAsync(final String path, final ImageCacheModel model,
                              final boolean applyZoom, final float zoom, final ImageLoadListener listener) {
        DeliverTask dt = new DeliverTask(this, model, path, applyZoom, zoom);
        Thread tr = new Thread(dt);
        tr.start();
    }

    void deliverBitmap(ImageCacheModel cache, String path, boolean applyZoom,
                       float zoom) {
        Bitmap bmp = BitmapUtil.decodeFile(cache.ImagePath);
        List<ImageRequest> pending = new ArrayList<ImageRequest>();
        synchronized (mLock) {
            // Holding mLock keeps processQueue from adding a request for this URL midway; one
            // arriving later finds no entry and starts its own load.
            for (ImageRequest imageRequest : requestsByPath) {
                if (imageRequest.path.equals(path))
                    pending.add(imageRequest);
            }

            for (ImageRequest imageRequest : pending) {
                try {
                    if (imageRequest.callback != null) {
                        imageRequest.callback.onBitmapReady(bmp, imageRequest.path);
                        if (!imageRequest.callback.isCacheEnabled()) {
                            ImageCacheDb.getInstance(mContext).delete(
                                    cache);
                        }
                    }
                    // The zoom of the request that started the load is applied for every waiting
                    // request, each getting its own copy; zoom 0.5 turns 200x100 into 100x50.
                    if (applyZoom) {
                        Matrix matrix = new Matrix();
                        matrix.postScale(zoom, zoom);
                        Bitmap nb = Bitmap.createBitmap(bmp, 0, 0,
                                bmp.getWidth(), bmp.getHeight(), matrix, true);
                        if (imageRequest.callback != null)
                            imageRequest.callback.onZoomed(zoom, nb);
                    }
                } catch (Exception e) {

                }
            }
            // Removing the answered requests lets a later loadImage for this URL start a new load.
            requestsByPath.removeAll(pending);
        }
        pending.clear();
    }
}
